/*
 * A popup menu with three entries: message centre, check-in, and activity list. Unread badges come
 * from an optional count model. The first two entries open their screens only when the login check
 * passes, while the activity list opens for anyone. The constructor inflates the layout, wires the
 * clicks, sets the badges, and configures the window as a focusable wrap-content popup that closes
 * when the user touches outside it.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import evrovia.app.R;
import evrovia.app.activity.ActiveListActivity;
import evrovia.app.activity.ClockInActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.utils.UserManager;

public class UnReadMenuPop extends PopupWindow {
    public UnReadMenuPop(Context context, GetUnreadTotalModel model) {
        // Inflated with no parent, so the root's own layout size is ignored; the popup size is set
        // later with setWidth and setHeight.
        View mainView = LayoutInflater.from(context).inflate(R.layout.pop_un_read_menu, null);


        LinearLayout   ll1=mainView.findViewById(R.id.ll_menu_1);
        LinearLayout  ll2=mainView.findViewById(R.id.ll_menu_2);
        LinearLayout  ll3=mainView.findViewById(R.id.ll_menu_3);

        TextView  tv1=mainView.findViewById(R.id.tv_un_read_1);
        TextView  tv3=mainView.findViewById(R.id.tv_un_read_3);

        // The message centre opens only when ensureLoggedIn() returns true.
        ll1.setOnClickListener( v1->{
            if (UserManager.getInstance().ensureLoggedIn()) {
                //跳转到消息中心

                Intent intent  =new Intent(context, MsgCenterActivity.class);
                context.startActivity(intent);

            }
        });
        ll2.setOnClickListener( v1->{
            if (UserManager.getInstance().ensureLoggedIn()) {

                // Opens check-in with the argument 2 to createIntent.
                context.startActivity(ClockInActivity.createIntent(context,2));

            }
        });
        // No login check here, unlike the other two entries.
        ll3.setOnClickListener( v1->{
               context.startActivity(ActiveListActivity.createIntent(context,0));
        });


        // Without a model, both badges are hidden; the second entry has no badge in any case.
        if (model == null) {
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

        }else {

            // A count of 0 hides its badge; any other count shows it, so message = 3 shows a badge
            // reading "3".
            tv1.setVisibility(model.message==0?View.GONE:View.VISIBLE);
            tv3.setVisibility(model.activitycount==0?View.GONE:View.VISIBLE);

            // Concatenating with "" turns the int into text; setText(int) would treat the number
            // as a string resource id.
            tv1.setText(""+model.message);
            tv3.setText(""+model.activitycount);

        }




        setContentView(mainView);
        // Focusable and outside-touchable together let a tap outside the popup dismiss it, and the
        // transparent background drawable provides the background PopupWindow needs for outside
        // touches on older platform versions.
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

    }


}
