// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot;

/**
 * The parameters of one captcha page: the captcha id (gt) and challenge from the server, the
 * language and title, the product (how the captcha shows) with its value, the servers, the page
 * width, debug mode, the load timeout (ms) and the height-to-width ratio (percent).
 */
public class CaptchaConfig {
    private String gt;
    private String challenge;
    private String lang;
    private String title;
    private String product = "bind";
    private String productValue;
    private String apiServer;
    private String staticServers;
    private int width;
    private boolean debug;
    private int timeout = 10000;
    private int ratio = 100;

    public CaptchaConfig(String gt, String challenge) {
        this.gt = gt;
        this.challenge = challenge;
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getLang() {
        return lang;
    }

    public CaptchaConfig setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CaptchaConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getProduct() {
        return product;
    }

    public String getProductValue() {
        return productValue;
    }

    public CaptchaConfig setProduct(String product, String productValue) {
        this.product = product;
        this.productValue = productValue;
        return this;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getStaticServers() {
        return staticServers;
    }

    public CaptchaConfig setServers(String apiServer, String staticServers) {
        this.apiServer = apiServer;
        this.staticServers = staticServers;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CaptchaConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public boolean getDebug() {
        return debug;
    }

    public CaptchaConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public CaptchaConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getRatio() {
        return ratio;
    }

    public CaptchaConfig setRatio(int ratio) {
        this.ratio = ratio;
        return this;
    }
}
