package android.databinding;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test(expected = IllegalArgumentException.class)
    public void bindRejectsAViewWhoseTagNoMapperKnows() {
        View view = new FrameLayout(context);
        view.setTag("layout/no_such_layout_0");
        DataBindingUtil.bind(view);
    }

    @Test
    public void mapBindingsPutsRootTaggedAndIdViewsInTheirSlots() {
        FrameLayout root = new FrameLayout(context);
        root.setTag("layout/x_0");
        TextView tagged = new TextView(context);
        tagged.setTag("binding_1");
        tagged.setId(7);
        LinearLayout group = new LinearLayout(context);
        View byId = new View(context);
        byId.setId(5);
        group.addView(byId);
        root.addView(tagged);
        root.addView(group);
        SparseIntArray ids = new SparseIntArray();
        ids.put(5, 2);
        ids.put(7, 3);

        Object[] slots = ViewDataBinding.mapBindings(null, root, 4, null, ids);

        // a tagged view is not looked up by its id: slot 3 stays empty
        assertArrayEquals(new Object[] {root, tagged, byId, null}, slots);
    }
}
