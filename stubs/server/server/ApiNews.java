/*
 * Part of the exchange server stand-in: the home page's content - banners, news (News/*) and the
 * newly listed pairs (APP/Statice/getNewCoins, the pairs flagged is_new in the pair table).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ApiNews {

    private ApiNews() {
    }

    static void register(ExchangeServer server) {
        Content content = server.content;
        // The placement comes in the "type" header; without one, every banner.
        server.route("/News/getBannerList", call -> {
            String type = call.get("type");
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> banner : content.banners) {
                if (type == null || type.equals(banner.get("type"))) {
                    banners.add(Seed.row("img", banner.get("img"), "href", banner.get("href")));
                }
            }
            return banners;
        });
        server.route("/News/getNewsList", call -> content.news);
        server.route("/APP/Statice/getNewCoins", call -> {
            List<String> pairs = new ArrayList<>();
            for (Map<String, Object> pair : server.state.tables.get("coin_pair").rows) {
                if ("1".equals(String.valueOf(pair.get("is_new")))) {
                    pairs.add(String.valueOf(pair.get("name")));
                }
            }
            return pairs;
        });
    }
}
