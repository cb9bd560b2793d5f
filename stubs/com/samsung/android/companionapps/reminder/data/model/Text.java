// Stands in for one text item of a reminder of the watch plugin: its reminder's key, kind (plain
// text, title or dictation), version-2 kind (0 = plain), the text, whether it is ticked (a
// checklist line) and extra data.
// User actions: none.
package com.samsung.android.companionapps.reminder.data.model;

public class Text {
    public enum ContentsType { TEXT, TITLE, UTTERANCE }

    public String uuid;
    public ContentsType contentsType;
    public String text;
    public boolean isChecked;
    private final int contentsTypeV2;
    private final String extraInfo;

    public Text(String uuid, ContentsType contentsType, int contentsTypeV2, String text,
                boolean isChecked, String extraInfo) {
        this.uuid = uuid;
        this.contentsType = contentsType;
        this.contentsTypeV2 = contentsTypeV2;
        this.text = text;
        this.isChecked = isChecked;
        this.extraInfo = extraInfo;
    }

    public int getContentsTypeV2() {
        return contentsTypeV2;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
