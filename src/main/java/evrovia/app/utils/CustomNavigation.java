package evrovia.app.utils;

import evrovia.app.activity.WebActivity;

/**
 * Holds one extra request header (key and value) for the next page the web screen loads; the
 * screen clears it once it has been sent.
 */
public class CustomNavigation {
    private String key;
    private String value;

    public CustomNavigation(WebActivity activity) {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
