// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
