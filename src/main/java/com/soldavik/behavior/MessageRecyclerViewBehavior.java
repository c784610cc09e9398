/*
 * Drives a collapsing header above a ViewPager2 in a CoordinatorLayout. layoutDependsOn finds the
 * header by its id and caches it and its inner views. Vertical nested scrolls then pass through
 * onNestedPreScroll, which shrinks or grows the header's layout height between the collapsed and
 * expanded dimensions, stores it in barHeight and consumes that part of dy. The header's size
 * change makes the CoordinatorLayout call onDependentViewChanged. That method shifts the pager up
 * by the collapse distance and blends alphas, visibility, tab text sizes and background color from
 * a single collapse ratio. barHeight is the state shared between the scroll step and the redraw
 * step.
 */
package com.soldavik.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.soldavik.R;
import com.utils.DpPxUtil;

import java.lang.ref.WeakReference;

class MessageRecyclerViewBehavior extends CoordinatorLayout.Behavior<ViewPager2> {

    /**
     * Tolerance for comparing the float collapse ratio with 0 and 1.
     */
    static final double THRESHOLD = 0.001;

    /**
     * Held weakly so the behavior does not keep the header alive; set on the first matching
     * dependency and never replaced.
     */
    private WeakReference<View> dependentView;
    private ArgbEvaluator argbEvaluator;

    private TextView tvMessage;
    private TextView tvVisitor;

    // 只用于处理消息和访客
    private float smallSize;
    private float expendSelectedSize;
    private float expendUnSelectedSize;

    private int textSelectedColor;
    private int textUnSelectedColor;

    private int expendBackground;
    private int collapsedBackground;

    /**
     * Pixel bounds for the header height: onNestedPreScroll clamps into this range and
     * onDependentViewChanged maps it onto a 0..1 ratio.
     */
    private float dependentViewExpendedHeight;
    private float dependentViewCollapsedHeight;

    private View llSmartService;
    private View ivMessageRobot;
    private View tvMessageRobotBubble;
    private View line;

    /**
     * Current header height in pixels, written by onNestedPreScroll and read by
     * onDependentViewChanged; it starts at the expanded height truncated to int, so the header
     * first shows fully open.
     */
    private int barHeight;


    /**
     * Loads no resources, so every size, color and height stays zero and argbEvaluator stays null;
     * only the two-argument constructor sets them.
     */
    public MessageRecyclerViewBehavior() {
    }

    /**
     * Used when the behavior is named in a layout attribute; reads every size, color and height
     * once from resources.
     */
    public MessageRecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        argbEvaluator = new ArgbEvaluator();
        Resources res = context.getResources();

        smallSize = res.getDimension(R.dimen.common_text_size_18);
        expendSelectedSize = res.getDimension(R.dimen.common_text_size_24);
        expendUnSelectedSize = res.getDimension(R.dimen.common_text_size_20);

        textSelectedColor = res.getColor(R.color.lc_333333);
        textUnSelectedColor = res.getColor(R.color.lc_999999);

        expendBackground = res.getColor(R.color.color_F7F8FA);
        collapsedBackground = res.getColor(R.color.lc_ffffff);

        dependentViewExpendedHeight = res.getDimension(R.dimen.message_header_expended_height);
        dependentViewCollapsedHeight = res.getDimension(R.dimen.message_header_collapsed_height);
        barHeight = (int) dependentViewExpendedHeight;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ViewPager2 child, @NonNull View dependency) {
        // Only the view with id rl_tab_container counts as the header. Each cached view is looked
        // up once, on the first matching call, so later calls keep the views found first.
        boolean isDependent = dependency != null && dependency.getId() == R.id.rl_tab_container;
        if (isDependent) {
            if (dependentView == null) {
                dependentView = new WeakReference<>(dependency);
            }
            if (tvMessage == null) {
                tvMessage = dependency.findViewById(R.id.tv_message);
            }
            if (tvVisitor == null) {
                tvVisitor = dependency.findViewById(R.id.tv_visitor);
            }
            if (llSmartService == null) {
                llSmartService = dependency.findViewById(R.id.ll_message_smart_service);
            }
            if (tvMessageRobotBubble == null) {
                tvMessageRobotBubble = dependency.findViewById(R.id.iv_message_bubble);
            }
            if (ivMessageRobot == null) {
                ivMessageRobot = dependency.findViewById(R.id.iv_message_robot);
            }

            if (line == null) {
                line = dependency.findViewById(R.id.line);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull ViewPager2 child, int layoutDirection) {
        // Only a MATCH_PARENT pager gets this layout; other heights use the default. The pager is
        // sized to the parent height minus the collapsed header height and placed just below the
        // expanded header. Example: parent 1000 px, expanded 200, collapsed 100 gives height 900
        // at 200..1100, and full collapse translates it by -100 to 100..1000, flush with the
        // bottom.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (lp.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            int height = parent.getHeight() - (int) dependentViewCollapsedHeight;
            child.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            child.layout(0, (int) dependentViewExpendedHeight, parent.getWidth(), (int) dependentViewExpendedHeight + height);
            Log.e("lc", "barHeight = " + barHeight);
            Log.e("lc", "child.getMeasuredHeight()  = " + child.getMeasuredHeight());
            return true;
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private View getDependentView() {
        return dependentView.get();
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ViewPager2 child, @NonNull View dependency) {
        // The ratio is 0 with the header fully expanded and 1 fully collapsed. Example: expanded
        // 200, collapsed 100, barHeight 150 gives |(200-150)/(200-100)| = 0.5, and the pager moves
        // up by 50 px.
        float expendRatio = Math.abs((dependentViewExpendedHeight - barHeight) / (dependentViewExpendedHeight - dependentViewCollapsedHeight));
        child.setTranslationY(barHeight - dependentViewExpendedHeight);

        // The smart-service row fades in as the header collapses and is hidden near full
        // expansion.
        llSmartService.setAlpha(expendRatio);
        llSmartService.setVisibility(Math.abs(expendRatio) < THRESHOLD ? View.INVISIBLE : View.VISIBLE);

        // The robot and its bubble fade out as the header collapses and are hidden near full
        // collapse; the divider line shows only then.
        ivMessageRobot.setAlpha(1 - expendRatio);
        ivMessageRobot.setVisibility(Math.abs(expendRatio - 1) < THRESHOLD ? View.INVISIBLE : View.VISIBLE);

        tvMessageRobotBubble.setAlpha(1 - expendRatio);
        tvMessageRobotBubble.setVisibility(Math.abs(expendRatio - 1) < THRESHOLD ? View.INVISIBLE : View.VISIBLE);

        line.setVisibility(Math.abs(expendRatio - 1) < THRESHOLD ? View.VISIBLE : View.INVISIBLE);

        // 只用于处理消息 和 访客
        float textSize = smallSize + (expendSelectedSize - smallSize) * (1 - expendRatio);
        float textSp = DpPxUtil.px2sp(tvMessage.getContext(), textSize);

        float unSelectedSize = smallSize + (expendUnSelectedSize - smallSize) * (1 - expendRatio);
        float unSpSp = DpPxUtil.px2sp(tvMessage.getContext(), unSelectedSize);

        // The selected tab is recognised by a text color equal to textSelectedColor and gets the
        // larger size; any other color gets the unselected size.
        tvMessage.setTextSize(tvMessage.getCurrentTextColor() == textSelectedColor ? textSp : unSpSp);
        tvVisitor.setTextSize(tvVisitor.getCurrentTextColor() == textSelectedColor ? textSp : unSpSp);

        // The background blends from expendBackground at ratio 0 to collapsedBackground at ratio
        // 1.
        int currentColor = (Integer) argbEvaluator.evaluate(expendRatio, expendBackground, collapsedBackground);
        dependency.setBackgroundColor(currentColor);

        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Accepts any nested scroll with a vertical component, so vertical drags reach
        // onNestedPreScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {

        // Null once the weakly held header has been collected; the whole scroll then goes to the
        // target.
        View paymentHeader = getDependentView();
        if (paymentHeader == null) {
            return;
        }

        ViewGroup.LayoutParams lp = paymentHeader.getLayoutParams();
        if (lp == null) {
            return;
        }
        Log.e("lc", "dy  = " + dy);
        // The height change is written to consumed, so the scrolling target receives only the rest of dy.
        if (lp.height > dependentViewExpendedHeight || lp.height < dependentViewCollapsedHeight) { //滑到临界值了
            return;
        }
        // While scrolling toward the top (dy < 0), the content scrolls first; the header expands
        // only once the content is at its top.
        if (dy < 0 && target.canScrollVertically(-1)) {
            return;
        }
        int oldHeight = lp.height;

        lp.height -= dy; //缩放部分的高度 随着滑动距离减少而减少
        // Clamping handles a dy that overshoots a bound. Example: expanded 200, collapsed 100,
        // height 120, dy 50 gives 70, clamped to 100, so consumed[1] = 20 and the other 30 px
        // reach the target.
        if (lp.height > dependentViewExpendedHeight) {
            lp.height = (int) dependentViewExpendedHeight;
        }
        if (lp.height < dependentViewCollapsedHeight) {
            lp.height = (int) dependentViewCollapsedHeight;
        }
        barHeight = lp.height;
        consumed[1] = oldHeight - lp.height;

        // Setting the params again requests a relayout, after which the CoordinatorLayout calls
        // onDependentViewChanged with the new height.
        paymentHeader.setLayoutParams(lp);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View target, float velocityX, float velocityY) {
        // Returns false so flings are not consumed here; the header height changes only in
        // onNestedPreScroll.
        return false;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 child, @NonNull View target) {
    }
}
