// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot;

/**
 * The animated GIF the waiting dialog plays.
 */
public class GifResourceProvider {

    public GifResourceProvider() {
    }

    public int getGifResource() {
        return R.raw.gt3_loading;
    }
}
