/*
 * Part of the exchange server stand-in: identity verification (KYC). Level 1 takes the name,
 * country and document; level 2 takes ID photos with a video reading out digits the server issued
 * (reviewed by hand, see KycState.approve / reject), or ID photos with a hand-held photo, or the
 * face path (ID-card recognition, then a face scan); level 3 is the big customer application. The
 * stand-in can't read pictures: the ID-card recognition answers with the document the account
 * declared at level 1, and a face scan passes when it comes complete for that same identity.
 */
package server;

import java.util.ArrayList;
import java.util.Map;

import server.ExchangeServer.ApiError;

final class ApiKyc {

    private ApiKyc() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        KycState kyc = KycState.of(server);
        AccountState files = AccountState.of(server);

        server.route("/APP/Security/getFirstLevelInfo", call -> {
            State.Account a = call.login();
            KycState.Application app = kyc.of(a);
            String limit = KycState.GRANTED.equals(app.apply)
                    ? String.valueOf(state.row("static_api_settings", "key", "vip_big").get("value"))
                    : String.valueOf(ApiAccount.userVo(a).get("coin_limit"));
            return Seed.row("country", app.country, "country_zh", app.countryZh, "card_type", app.cardType,
                    "passport", app.passport, "first_name", app.firstName, "level", String.valueOf(a.level),
                    "status", app.status, "reason", app.reason, "remarks", app.remarks, "apply", app.apply,
                    "coin_limit", limit);
        });

        // Level 1: one identity per account, and one account per document.
        server.route("/APP/Security/firstLevel", call -> {
            State.Account a = call.login();
            if (a.level > 0) {
                throw new ApiError(-20, "Primary verification is already done");
            }
            String country = call.need("country").trim().toUpperCase();
            Map<String, Object> row = state.row("sms_country", "iso", country);
            if (row == null) {
                throw new ApiError(-21, "Unknown country");
            }
            String cardType = call.need("card_type");
            if (!cardType.equals("1") && !cardType.equals("2")) {
                throw new ApiError(-22, "Unknown document type");
            }
            String number = call.need("passport").trim().toUpperCase();
            if (country.equals("CN") && cardType.equals("1") && !number.matches("[0-9]{17}[0-9X]")) {
                throw new ApiError(-23, "Invalid ID card number");
            }
            String name = call.need("last_name").trim();
            for (State.Account other : state.accounts.values()) {
                KycState.Application o = kyc.of(other);
                if (other != a && other.level > 0 && o.country.equals(country) && o.cardType.equals(cardType)
                        && o.passport.equals(number)) {
                    throw new ApiError(-24, "This document is already used by another account");
                }
            }
            KycState.Application app = kyc.of(a);
            app.country = country;
            app.countryZh = String.valueOf(row.get("zh"));
            app.cardType = cardType;
            app.passport = number;
            app.firstName = name;
            a.level = 1;
            Messages.of(server).send(a, "first_level_auth_success", "Your primary identity verification is complete.", "{}");
            return "";
        });

        // The way the user goes on level 2: 1 ID-card scan (face path), 2 photos, 3 face scan.
        server.route("/APP/Third/checkUseFace", call -> {
            State.Account a = call.login();
            KycState.Application app = open(kyc, a);
            int type = call.intOf("type", 0);
            if (type < 1 || type > 3) {
                throw new ApiError(-1, "Unknown verification type");
            }
            app.ways.add(type);
            return new ArrayList<>();
        });

        // The face path: the two sides of the ID card, then the face scan.
        server.route("/APP/Third/ocridcard", call -> {
            State.Account a = call.login();
            KycState.Application app = open(kyc, a);
            byte[] image = call.files.get("image");
            if (image == null || image.length == 0) {
                throw new ApiError(-1, "image is missing");
            }
            String side = call.need("type");
            String path = store(files, "idcard/" + side, image, ".jpg");
            if (side.equals("1")) {
                app.scanFront = path;
                return Seed.row("name", app.firstName, "card_id", app.passport);
            }
            if (side.equals("2")) {
                app.scanBack = path;
                return Seed.row();
            }
            throw new ApiError(-1, "Unknown side");
        });
        server.route("/APP/Third/faceVerify", call -> {
            State.Account a = call.login();
            KycState.Application app = open(kyc, a);
            if (app.scanFront == null || app.scanBack == null) {
                throw new ApiError(-25, "Scan both sides of the ID card first");
            }
            String delta = call.get("delta");
            if (delta == null || delta.isEmpty()) {
                throw new ApiError(-26, "The face scan is incomplete");
            }
            String[] parts = {"image_best", "image_env", "image_action1", "image_action2", "image_action3"};
            for (String part : parts) {
                byte[] image = call.files.get(part);
                if (image == null || image.length == 0) {
                    throw new ApiError(-26, "The face scan is incomplete");
                }
            }
            if (!app.firstName.equals(call.need("name").trim()) || !app.passport.equalsIgnoreCase(call.need("card_id").trim())) {
                throw new ApiError(-27, "The ID card does not match your verified identity");
            }
            for (String part : parts) {
                app.faceImages.put(part, store(files, "face", call.files.get(part), ".png"));
            }
            kyc.passedByFace(a);
            return "";
        });

        // Photos with a hand-held photo, reviewed by hand; type 1 sends only the hand-held photo,
        // the ID card's sides having come from the scan.
        server.route("/APP/Security/twoLevel", call -> {
            State.Account a = call.login();
            KycState.Application app = open(kyc, a);
            String type = call.need("type");
            String hold = upload(files, call.need("holdphoto"));
            String front;
            String back;
            if (type.equals("2")) {
                front = upload(files, call.need("photo"));
                back = upload(files, call.need("backphoto"));
            } else if (type.equals("1")) {
                if (app.scanFront == null || app.scanBack == null) {
                    throw new ApiError(-25, "Scan both sides of the ID card first");
                }
                front = app.scanFront;
                back = app.scanBack;
            } else {
                throw new ApiError(-1, "Unknown type");
            }
            app.photo = front;
            app.backPhoto = back;
            app.holdPhoto = hold;
            app.video = null;
            app.status = KycState.IN_REVIEW;
            app.reason = "";
            return new ArrayList<>();
        });

        // Photos with a video reading out digits the server issued.
        server.route("/Video/getRandNumber", call -> {
            State.Account a = call.login();
            KycState.Digits d = kyc.issueDigits(a, call.intOf("type", 1));
            return Seed.row("number", d.number, "id", d.id);
        });
        server.route("/Video/push", call -> {
            State.Account a = call.login();
            byte[] video = call.files.get("file");
            if (video == null || video.length == 0) {
                throw new ApiError(-1, "file is missing");
            }
            KycState.Digits d = kyc.digits.get(a);
            if (d == null) {
                throw new ApiError(-28, "Get the digits to read out first");
            }
            String path = store(files, "video/" + call.intOf("type", 0), video, ".mp4");
            kyc.videoDigits.put(path, d);
            return Seed.row("file_url", ApiAccount.RESOURCE_URL + path);
        });
        server.route("/video/twoLevelVideo", call -> {
            State.Account a = call.login();
            KycState.Application app = open(kyc, a);
            String front = upload(files, call.need("photo"));
            String back = upload(files, call.need("backphoto"));
            String video = upload(files, call.need("holdphoto"));
            KycState.Digits d = kyc.videoDigits.get(video);
            if (d == null) {
                throw new ApiError(-29, "Record the video first");
            }
            app.photo = front;
            app.backPhoto = back;
            app.holdPhoto = null;
            app.video = video;
            app.videoDigits = d.number;
            app.status = KycState.IN_REVIEW;
            app.reason = "";
            return new ArrayList<>();
        });

        // Level 3: a verified account applies to be a big customer.
        server.route("/APP/Security/applyBigCustomer", call -> {
            State.Account a = call.login();
            KycState.Application app = kyc.of(a);
            if (!KycState.PASSED.equals(app.status)) {
                throw new ApiError(-31, "Complete advanced verification first");
            }
            if (KycState.APPLIED.equals(app.apply)) {
                throw new ApiError(-32, "Your application is in review");
            }
            if (KycState.GRANTED.equals(app.apply)) {
                throw new ApiError(-33, "You are already a big customer");
            }
            app.apply = KycState.APPLIED;
            app.remarks = "";
            return new ArrayList<>();
        });
    }

    /** The application of an account that may (still) apply for level 2. */
    private static KycState.Application open(KycState kyc, State.Account a) throws ApiError {
        KycState.Application app = kyc.of(a);
        if (a.level < 1) {
            throw new ApiError(-34, "Complete primary verification first");
        }
        if (KycState.IN_REVIEW.equals(app.status)) {
            throw new ApiError(-35, "Your application is in review");
        }
        if (KycState.PASSED.equals(app.status)) {
            throw new ApiError(-36, "Advanced verification is already done");
        }
        return app;
    }

    /** Keeps an uploaded file among the uploads and returns its path. */
    private static String store(AccountState files, String folder, byte[] data, String extension) {
        String path = "upload/" + folder + "/" + Long.toHexString(System.nanoTime()) + Integer.toHexString(files.uploads.size()) + extension;
        files.uploads.put(path, data);
        return path;
    }

    /** The path of a file uploaded earlier, from its url; refused when nothing was uploaded there. */
    private static String upload(AccountState files, String url) throws ApiError {
        String path = url.startsWith(ApiAccount.RESOURCE_URL) ? url.substring(ApiAccount.RESOURCE_URL.length()) : url;
        if (!files.uploads.containsKey(path)) {
            throw new ApiError(-37, "Upload the file first");
        }
        return path;
    }
}
