// Stand-in for QBadgeView of the BadgeView library (q.rorbin.badgeview), which no registry serves:
// a count badge (a small round TextView) drawn over the top end corner of the view it is bound to.
// bindTarget puts the target and the badge in a FrameLayout where the target stood. The badge is
// hidden while the number is 0 or less; without exact mode numbers above 99 show as "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {
    private int badgeNumber;
    private boolean exactMode;
    private int offsetX;
    private int offsetY;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dp(3);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE84E40);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        showNumber();
        return this;
    }

    public QBadgeView setExactMode(boolean exactMode) {
        this.exactMode = exactMode;
        showNumber();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : Math.round(offsetX);
        this.offsetY = isDpValue ? dp(offsetY) : Math.round(offsetY);
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) setLayoutParams(badgeParams());
        return this;
    }

    public QBadgeView bindTarget(View target) {
        if (target == this.target && getParent() == target.getParent()) return this;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        if (parent instanceof FrameLayout && parent.getTag() == QBadgeView.class) {
            container = (FrameLayout) parent;
        } else {
            container = new FrameLayout(getContext());
            container.setTag(QBadgeView.class);
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, targetParams);
        }
        container.addView(this, badgeParams());
        this.target = target;
        return this;
    }

    /**
     * The animate argument is ignored and the badge is simply hidden; the library's QBadgeView
     * plays a burst animation when it is true.
     */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    private FrameLayout.LayoutParams badgeParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
        params.topMargin = offsetY;
        params.setMarginEnd(offsetX);
        return params;
    }

    private void showNumber() {
        setText(!exactMode && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
        // A negative number hides the badge here, while the library's QBadgeView shows a plain dot
        // for it.
        setVisibility(badgeNumber > 0 ? VISIBLE : GONE);
    }
}
