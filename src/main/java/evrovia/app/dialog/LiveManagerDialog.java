/*
 * A bottom-anchored menu that holds one room's details. Every tap, including one on the plain
 * cancel button, dismisses it after its action. Editing hands the details over through a static
 * setter, and cancelling opens a confirmation dialog on the same activity.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import evrovia.app.R;
import evrovia.app.activity.CreatLiveBroadcastActivity;
import evrovia.app.model.GetRoomDetailsModel;

/**
 * 直播管理: the lecturer's menu for a scheduled room. Editing opens CreatLiveBroadcastActivity in
 * edit mode (it posts code 57 when saved); cancelling asks through QuitLiveBroadcastDialog type 2,
 * which posts code 56 for the detail screen to close the room.
 */
public class LiveManagerDialog extends Dialog implements View.OnClickListener {

    Activity mContext;
    /**
     * Passed on as given to the edit screen; this dialog never reads its contents.
     */
    GetRoomDetailsModel roomDetails;

    public LiveManagerDialog(@NonNull Activity context, int themeResId, GetRoomDetailsModel roomDetails) {
        super(context, themeResId);
        mContext = context;
        this.roomDetails = roomDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_live_manager);
        findViewById(R.id.tv_edit_live).setOnClickListener(this);
        findViewById(R.id.tv_cancel_live).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_live:
                // The details travel in a static field, not in the intent, so this call must come
                // before startActivity.
                CreatLiveBroadcastActivity.setRoomDetail(roomDetails);
                mContext.startActivity(new Intent(mContext, CreatLiveBroadcastActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_cancel_live:
                // Shown on mContext rather than on this dialog, so it stays up after the dismiss
                // below.
                new QuitLiveBroadcastDialog(mContext, R.style.dialog_style, 2).show();
                break;
        }
        // tv_cancel has no case and reaches only this line.
        dismiss();
    }
}
