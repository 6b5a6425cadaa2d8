/*
 * One rich-text segment holding an image, some text and an image id.
 */
package evrovia.app.model;

import androidx.annotation.NonNull;

public class RichTextModel {
    /**
     * img : ""
     * text : "测试一下"
     */

    public String img;
    public String text;
    public String imgid;

    public RichTextModel() {
    }

    public RichTextModel(String img, String text) {
        this.img = img;
        this.text = text;
    }

    @NonNull
    @Override
    public String toString() {
        // imgid is left out, and null fields print as the word null, for example "img null  text
        // hi".
        return "img " + img + "  text  " + text;
    }
}
