package com.daltadex.ztlibrary.model;

/**
 * One row of the date wheel: the shown text (e.g. "3月05日周二") and the month and day parts
 * ("03", "05") that the dialog joins into its result.
 */
public class DateItem {
    String text;
    String datePrefix;
    String dateSuffix;

    public DateItem(String text, String datePrefix, String dateSuffix) {
        this.text = text;
        this.datePrefix = datePrefix;
        this.dateSuffix = dateSuffix;
    }

    public String getText() {
        return text;
    }

    public String getDatePrefix() {
        return datePrefix;
    }

    public String getDateSuffix() {
        return dateSuffix;
    }
}
