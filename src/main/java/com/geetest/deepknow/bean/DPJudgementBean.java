/*
 * Mutable bean holding an id, an integer interactive value and a string-to-string attribute map,
 * exposed through public fields as well as getters and setters; the constructor and setAttr store
 * the given map reference directly.
 */
package com.geetest.deepknow.bean;

import java.util.Map;

public class DPJudgementBean {
    public String id;
    public int interactive;
    public Map<String, String> attr;

    public DPJudgementBean(String id, int interactive, Map<String, String> attr) {
        this.id = id;
        this.interactive = interactive;
        this.attr = attr;
    }

    public Map<String, String> getAttr() {
        return attr;
    }

    public String getId() {
        return id;
    }

    public int getInteractive() {
        return interactive;
    }

    public void setAttr(Map<String, String> attr) {
        this.attr = attr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteractive(int interactive) {
        this.interactive = interactive;
    }
}
