package evrovia.app.model;

/**
 * A beauty filter entry: its label and the drawable resource id of its filter image.
 */
public class MeiYanModel {
    private String name;
    private int fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFileName() {
        return fileName;
    }

    public void setFileName(int fileName) {
        this.fileName = fileName;
    }
}
