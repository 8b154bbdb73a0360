/*
 * Concrete binding for R.layout.fragment_my. It walks the inflated view tree once and collects the
 * ScrollView root plus 49 id-bearing views into a 50-slot array. It then passes them to
 * FragmentMyBinding's constructor in field order. The dirtyFlags long is the only mutable state:
 * invalidateAll and executeBindings write it under the instance lock, and hasPendingBindings reads
 * it there. No variable or observable field is bound, so a binding pass clears the flags without
 * touching any view.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.zalmelin.lipstick.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * No included layouts are mapped, so only views in this tree with ids in viewsWithIds get
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids run
     * from 1 to 49 and the array needs 50 slots. Adding an id means adding a slot here, raising
     * the count passed to mapBindings and casting the new slot in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head, 1);
        viewsWithIds.put(R.id.head_iv, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.user_hint, 4);
        viewsWithIds.put(R.id.money, 5);
        viewsWithIds.put(R.id.money_title, 6);
        viewsWithIds.put(R.id.money_num, 7);
        viewsWithIds.put(R.id.money_hint, 8);
        viewsWithIds.put(R.id.gold, 9);
        viewsWithIds.put(R.id.gold_num, 10);
        viewsWithIds.put(R.id.read, 11);
        viewsWithIds.put(R.id.read_num, 12);
        viewsWithIds.put(R.id.no_login, 13);
        viewsWithIds.put(R.id.login, 14);
        viewsWithIds.put(R.id.advert, 15);
        viewsWithIds.put(R.id.new_user, 16);
        viewsWithIds.put(R.id.new_user_gift_iv, 17);
        viewsWithIds.put(R.id.new_user_button, 18);
        viewsWithIds.put(R.id.new_user_title, 19);
        viewsWithIds.put(R.id.new_user_hint, 20);
        viewsWithIds.put(R.id.invite, 21);
        viewsWithIds.put(R.id.invite_iv, 22);
        viewsWithIds.put(R.id.invite_button, 23);
        viewsWithIds.put(R.id.invite_title, 24);
        viewsWithIds.put(R.id.invite_hint, 25);
        viewsWithIds.put(R.id.welfare, 26);
        viewsWithIds.put(R.id.welfare_iv, 27);
        viewsWithIds.put(R.id.welfare_button, 28);
        viewsWithIds.put(R.id.welfare_title, 29);
        viewsWithIds.put(R.id.advance, 30);
        viewsWithIds.put(R.id.advance_iv, 31);
        viewsWithIds.put(R.id.advance_button, 32);
        viewsWithIds.put(R.id.advance_title, 33);
        viewsWithIds.put(R.id.feedback, 34);
        viewsWithIds.put(R.id.feedback_iv, 35);
        viewsWithIds.put(R.id.feedback_button, 36);
        viewsWithIds.put(R.id.feedback_title, 37);
        viewsWithIds.put(R.id.question, 38);
        viewsWithIds.put(R.id.question_iv, 39);
        viewsWithIds.put(R.id.question_button, 40);
        viewsWithIds.put(R.id.question_title, 41);
        viewsWithIds.put(R.id.about_us, 42);
        viewsWithIds.put(R.id.about_us_iv, 43);
        viewsWithIds.put(R.id.about_us_button, 44);
        viewsWithIds.put(R.id.about_us_title, 45);
        viewsWithIds.put(R.id.setting, 46);
        viewsWithIds.put(R.id.setting_iv, 47);
        viewsWithIds.put(R.id.setting_button, 48);
        viewsWithIds.put(R.id.setting_title, 49);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    /**
     * The array is built inside the this(...) call because it must exist before super runs. The 50
     * must equal the highest slot plus one.
     */
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, includes, viewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parameter it feeds, so slot order and parameter order
     * differ. For example, aboutUsLayout takes slot 42 (R.id.about_us), aboutUsButton slot 44 and
     * aboutUsIcon slot 43. A view whose type does not match its cast throws ClassCastException
     * here.
     */
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[42]
            , (android.widget.Button) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.widget.Button) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.zalmelin.lipstick.widget.CircleImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[38]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[46]
            , (android.widget.Button) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 holds the ScrollView root. Clearing its tag and then calling setRootTag lets
        // ViewDataBinding associate root with this binding.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the state dirty so the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * The field starts at -1L with all bits set, and this narrows it to bit 0, the only bit this
     * class uses. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads dirtyFlags under the same lock that invalidateAll and executeBindings use. It returns
     * true from construction until a pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable id as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Copies and zeroes the flags in one locked step, which makes hasPendingBindings return false
     * afterwards. No view is updated in this pass.
     */
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Returns false for any field, matching the local field count of 0 given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
