/*
 * Inflates three layouts through DataBindingUtil and checks the bindings it returns. Each binding
 * is the generated Impl class, each view field points at the view with the matching id, and an
 * included navigation bar gets its own binding nested in the outer one. No parent is passed, so
 * each root stands alone.
 */
package com.zalmelin.lipstick.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.zalmelin.lipstick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void settingLayoutBindsItsIncludedBarAndEachRowUnderItsOwnName() {
        SettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);

        assertTrue(binding instanceof SettingBindingImpl);
        CommonNavigationBarBinding bar = binding.navigationBar;
        assertTrue(bar instanceof CommonNavigationBarBindingImpl);
        // The bar's root sits directly inside the setting layout's root.
        assertSame(binding.getRoot(), bar.getRoot().getParent());
        assertSame(bar.getRoot().findViewById(R.id.back), bar.back);
        assertEquals(R.id.title, bar.title.getId());
        // In this layout the bar's right image starts hidden.
        assertEquals(View.GONE, bar.rightImage.getVisibility());
        // Field names differ from the ids, for example editUserInfoLayout for edit_userinfo, so
        // each field is checked against its id.
        assertEquals(R.id.edit_userinfo, binding.editUserInfoLayout.getId());
        assertEquals(R.id.clear_cache, binding.clearCacheLayout.getId());
        assertEquals(R.id.cache_num, binding.cacheNumView.getId());
        assertEquals(R.id.phone_num, binding.phoneNumView.getId());
        assertEquals(R.id.wechat_num, binding.wechatNumView.getId());
        // Binding the root again returns the same object, so the binding is kept with its root
        // view.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void shelfManagerLayoutFindsItsTaggedBarAndClearsTheTag() {
        ActivityBookShelfManagerBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_book_shelf_manager_layout, null, false);

        assertTrue(binding instanceof ActivityBookShelfManagerBindingImpl);
        View bottomBar = (View) binding.remove.getParent();
        assertSame(bottomBar, binding.allChoose.getParent());
        // The tags that located the bottom bar and the root are null after inflation.
        assertNull(bottomBar.getTag());
        assertNull(binding.getRoot().getTag());
        assertEquals(R.id.recyclerview, binding.recyclerView.getId());
        assertSame(binding.scrollView, binding.recyclerView.getParent());
    }

    @Test
    public void plainLayoutBindsItsViewsById() {
        TagItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.tag_item, null, false);

        assertTrue(binding instanceof TagItemBindingImpl);
        assertEquals(R.id.tag_cover, binding.tagCover.getId());
        assertEquals(R.id.tag_name, binding.tagName.getId());
    }
}
