/*
 * Lays out its children left to right and wraps to a new row when the next child no longer fits,
 * with optional caps on the number of rows. onMeasure sums row heights and finds the widest row up
 * to maxLine, and onLayout groups the children into rows, stores them in rows and rowHeights, and
 * places those below maxLine. Children come either from setLabels, which inflates label items with
 * an optional delete button, or from setTags, which inflates plain text items. Each item carries
 * its list index as its view tag, and the shared click listener uses it to mark that child
 * selected and report it to the registered click listener.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.AppAttrs;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Pixel defaults, replaced by the spacing attributes in initAttrs when they are set.
     */
    private int horizontalSpacing = 4; // 水平间距
    private int verticalSpacing = 4; // 垂直间距

    /**
     * Parallel lists rebuilt on every onLayout: entry i of rows holds the views of row i and entry
     * i of rowHeights its tallest child.
     */
    private List<List<View>> rows = new ArrayList<>(); // 记录每一行的view
    private List<Integer> rowHeights = new ArrayList<>(); // 用于记录每一行他的最大高度
    private Context mContext;
    /**
     * 是否可选, 默认不可选
     */
    boolean selectable = false;
    /**
     * Rows at or past this index are not placed by onLayout and do not add to the measured height.
     */
    private int maxLine = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(context, attrs);
    }

    /**
     * Margin parameters are produced in each case so that margin attributes on child XML are
     * parsed without error.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /*====================================================
     * Label 标签
     **=================================================*/
    private List<String> labels;
    private List<Tag> tags;

    public void setLabels(List<String> labels) {
        // A null list leaves the current children in place.
        if (labels == null) return;
        this.labels = labels;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The index counts every list entry, null ones included, so the tag on each item is its
        // position in labels and getContent(position) returns its text.
        for (int i = 0, size = labels.size(); i < size; i++) {
            String str = labels.get(i);
            if (str != null) {
                View view = inflater.inflate(R.layout.layout_flow_label_item, this, false);
                TextView textView = view.findViewById(R.id.flow_layout_tv);
                ImageView iv_label = view.findViewById(R.id.flow_layout_label_iv);
                ImageView iv_del = view.findViewById(R.id.del_layout_label_iv);
                LinearLayout content_layout = view.findViewById(R.id.layout_content);
                // Read only here, so setDeletable must be called before setLabels to affect the
                // items.
                if (deletable) {//可删除时显示删除按钮
                    textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), 0, textView
                            .getPaddingBottom());
                    iv_del.setVisibility(View.VISIBLE);
                } else iv_del.setVisibility(View.GONE);
                textView.setText(str);
                view.setTag(i);
                iv_del.setTag(i);
                view.setOnClickListener(itemClickListener);
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        // Only the position is reported; the item stays until the labels are set
                        // again.
                        if (onLabelDeleteListener != null) onLabelDeleteListener.onLabelDelete(position);
                    }
                });
                addView(view);
            }
        }
        requestLayout();
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no click listener registered, a click neither selects the item nor reports
            // anything.
            if (onLabelClickListener != null) {
                int position = (int) v.getTag();
                setSelectedItem(position);
                // An item built by setTags is its own text view and reports the tag's name.
                onLabelClickListener.onLabelItemClick(position, true, v instanceof TextView
                        ? ((TextView) v).getText().toString() : getContent(position));
            }
        }
    };

    /**
     * 带TAG的标签列表
     */
    public void setTags(List<Tag> tags) {
        if (tags == null) return;
        this.tags = tags;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0, size = tags.size(); i < size; i++) {
            Tag str = tags.get(i);
            if (str != null) {
                View view = inflater.inflate(R.layout.flow_tag_item, this, false);
                // The cast holds only while the inflated item's root is itself a TextView.
                TextView textView = (TextView) view;
                textView.setText(str.getName());
                textView.setOnClickListener(itemClickListener);
                textView.setTag(i);
                addView(view);
            }
        }
        requestLayout();
    }

    /**
     * 获取具体项
     */
    public String getContent(int position) {
        // Returns an empty string when no labels were set or the position is out of range, the
        // latter after printing the caught exception.
        if (labels != null) {
            try {
                return labels.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    private OnLabelDeleteListener onLabelDeleteListener;
    private OnLabelItemClickListener onLabelClickListener;
    boolean deletable = false;

    private String getChildText(int position) {
        String str = ((TextView) getChildAt(position).findViewById(R.id.flow_layout_tv)).getText().toString();
        return str;
    }

    /**
     * 被选择项
     */
    public void setSelectedItem(int position) {
        // Selects only the child at that index and clears all others, so a negative or too large
        // position clears every selection.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (i == position) {
                childAt.setSelected(true);
            } else {
                childAt.setSelected(false);
            }
        }
    }

    public void setOnLabelItemDeleteClickListener(OnLabelDeleteListener onLabelDeleteListener) {
        this.onLabelDeleteListener = onLabelDeleteListener;
    }

    public void setOnLabelClickListener(OnLabelItemClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public interface OnLabelDeleteListener {
        void onLabelDelete(int position);

        void onLabelSelected(int position);
    }

    public interface OnLabelItemClickListener {
        /**
         * @param position 当前点击的位置
         */
        void onLabelItemClick(int position, boolean isCheck, String str);
    }

    /*=====================================================================
     * 默认流式布局
     *====================================================================*/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Rows wrap against the given width less 10 pixels.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - 10; //预留左右边距10
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int mWidth = 0;
        int mHeight = 0;
        int childCount = getChildCount();
        int rowWidth = 0;
        int rowIndex = 0;
        int maxRowWidth = 0;
        int rowHeight = 0;
        // Example: a 310 wide spec gives 300, spacing 4 and three children of 100x40; the first
        // two bring rowWidth to 208, the third wraps with maxRowWidth 208 and mHeight 44, and as
        // the last child it adds its row to reach 84.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight(); // 得到子View的宽高
            // Once rowIndex reaches maxLine, the remaining children no longer add to the measured
            // size.
            if (maxLine > rowIndex) {
                if (rowWidth + childWidth > sizeWidth) {
                    // 换行
                    rowIndex += 1;
                    // The child's own width is included so that a single child wider than a row
                    // still widens the result.
                    maxRowWidth = Math.max(maxRowWidth, Math.max(rowWidth, childWidth));
                    rowWidth = 0;
                    rowWidth += childWidth;
                    // Closing a row adds its tallest child plus the vertical spacing before the
                    // next row begins.
                    mHeight = mHeight + rowHeight + verticalSpacing;
                    rowHeight = childHeight;
                } else {
                    rowWidth += childWidth + horizontalSpacing;
                    rowHeight = Math.max(rowHeight, childHeight);
                }
                if (maxLine > rowIndex) {
                    // The last child closes the open row, adding its height without trailing
                    // spacing.
                    if (i == childCount - 1) {
                        maxRowWidth = Math.max(maxRowWidth, rowWidth);
                        mHeight += rowHeight;
                    }
                }
            }

        }
        // EXACTLY takes the reduced spec width; any other mode takes the widest row found and the
        // summed height.
        mWidth = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : maxRowWidth;
        mHeight = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : mHeight;

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the row lists are rebuilt from scratch each time.
        rows.clear();
        rowHeights.clear();
        // Wrapping here uses the view's own width.
        int width = getWidth();
        int rowWidth = 0;
        int right;
        int rowHeight = 0;
        List<View> lineView = new ArrayList<>();
        int vCount = getChildCount();
        for (int i = 0; i < vCount; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            if (childWidth + rowWidth > width) {// 如果当前宽度+将要宽度大于容器宽度 换行
                rowHeights.add(rowHeight);
                rows.add(lineView);
                lineView = new ArrayList<>();
                // A new row begins with this child's width plus spacing, the same accounting as
                // the else branch.
                rowWidth = childWidth + horizontalSpacing;
                rowHeight = childHeight;
                lineView.add(childView);
            } else {
                rowWidth += childWidth + horizontalSpacing;
                rowHeight = Math.max(rowHeight, childHeight);
                lineView.add(childView);
            }

            // The last child flushes the open row; with no children the lists stay empty and
            // getRowCount returns 0.
            if (i == vCount - 1) {
                rowHeights.add(rowHeight);
                rows.add(lineView);
            }
        }

        int count = rows.size();
        int preBottom = 0;
        for (int i = 0; i < count; i++) {
            if (i < maxLine) {
                List<View> row = rows.get(i);
                int rowH = rowHeights.get(i);
                int rowCount = row.size();
                // Each row starts at x 0 and y preBottom, both from the view's top left corner,
                // and children are top aligned within the row.
                int left = 0;
                for (int j = 0; j < rowCount; j++) {
                    View childView = row.get(j);
                    // 如果child是Gone的 跳过本次循环
                    if (childView.getVisibility() == GONE) {
                        continue;
                    }
                    if (j != 0) {
                        left += horizontalSpacing;
                    }
                    right = left + childView.getMeasuredWidth();
                    int top = preBottom;
                    int bottom = top + childView.getMeasuredHeight();
                    childView.layout(left, top, right, bottom);
                    left = right;
                }
                // The next row starts below this row's tallest child plus the vertical spacing.
                preBottom += rowH + verticalSpacing;
            }
        }

    }

    /**
     * Counts every row found by the last layout pass, including those past maxLine; it is 0 before
     * the first layout.
     */
    public int getRowCount() {
        return rowHeights.size();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The current fields serve as defaults, getDimension gives pixels which the cast
        // truncates, and the typed array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.FlowLayout);
        horizontalSpacing = (int) typedArray.getDimension(R.styleable.flow_layout_flow_horizontal_spacing,
                horizontalSpacing);
        verticalSpacing = (int) typedArray.getDimension(R.styleable.flow_layout_flow_vertical_spacing, verticalSpacing);
        typedArray.recycle();
    }

    /**
     * Nothing is re-requested here, so the new cap applies at the next measure and layout pass.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
