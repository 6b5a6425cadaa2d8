package evrovia.app.utils;

/**
 * Three abstract methods; every implementer must provide all of them.
 */
public interface OnStatusListener {

    void onItemStateChanged(int position, boolean check);

    void onCheckChanged(boolean checked, int position);

    void onCleared();
}
