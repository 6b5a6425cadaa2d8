package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

/**
 * Offers a choice between camera and album and reports it by posting a CodedValue on the default
 * EventBus, then dismissing. A subscriber elsewhere receives the code and does the work. Tapping
 * ll_dismiss closes the dialog without posting anything.
 */
public class CamaraAlbumDialog extends BaseDialog {

    private Context context;

    public CamaraAlbumDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_camaraalbum;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.ll_dismiss, R.id.tv_album, R.id.tv_camara})
    public void onViewClicked(View view) {
        // Each posting branch posts first and dismisses second, so the event is sent while the
        // dialog is still showing.
        switch (view.getId()){
            case R.id.ll_dismiss:
                dismiss();
                break;
            case R.id.tv_camara:
                // 66: take a photo with the camera
                EventBus.getDefault().post(new CodedValue(66));
                dismiss();
                break;
            case R.id.tv_album:
                // 65: pick a photo from the album
                EventBus.getDefault().post(new CodedValue(65));
                dismiss();
                break;
        }
    }
}
