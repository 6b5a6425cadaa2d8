/*
 * Pairs an integer result code with either a single data object or a varargs argument array,
 * depending on which constructor is called.
 */
package evrovia.app.utils;

/**
 * 带返回码的对象
 */
public class CodedValue {
    public int code;
    public Object data;
    public Object[] args;

    public CodedValue(int code) {
        this.code = code;
    }

    public CodedValue(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public CodedValue(int code, Object... args) {
        this.code = code;
        this.args = args;
    }
}
