/*
 * Builds the reader's settings panel as a full-width dialog at the bottom and wires each control.
 * Brightness changes go straight to the activity window through BrightnessUtils and are stored in
 * ReadSettings. Font size, background and page-turn choices go through the PageLoader, which
 * stores them and redraws. The controls take their first state from ReadSettings in onCreate.
 * refreshBrightness reads the brightness values again later and does nothing before onCreate has
 * built the views.
 */
package com.zalmelin.lipstick.read.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zalmelin.common.skinloader.SkinLoader;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.databinding.DialogReadSettingBinding;
import com.zalmelin.lipstick.read.page.PageLoader;
import com.zalmelin.lipstick.read.page.PageMode;
import com.zalmelin.lipstick.read.page.ReadTheme;
import com.zalmelin.lipstick.read.utils.BrightnessUtils;
import com.zalmelin.lipstick.read.utils.ReadSettings;

/**
 * The reader's settings panel at the bottom of the screen: brightness (or the system's), font
 * size, background and page turn. Each change is kept in ReadSettings and shown at once.
 */
public class SettingsDialog extends Dialog {

    /**
     * Font size bounds in sp; a step past either end stays at the bound.
     */
    private static final int MIN_TEXT_SIZE = 12;
    private static final int MAX_TEXT_SIZE = 32;

    private final Activity activity;
    private final PageLoader pageLoader;
    private final ReadSettings settings = ReadSettings.getInstance();
    private DialogReadSettingBinding binding;
    /**
     * True only after onCreate has wired every control.
     */
    private boolean ready;

    public SettingsDialog(Activity activity, PageLoader pageLoader) {
        super(activity, R.style.BaseDialogStyle_Anim);
        this.activity = activity;
        this.pageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogReadSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The skin is applied after inflation and before the window is sized, so the panel's views
        // show the current skin.
        SkinLoader.getSkinManager().applyToView(binding.getRoot(), true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Restored before any listener is attached, so setting the saved state runs no handlers.
        refreshBrightness();
        binding.brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves count; setProgress from refreshBrightness must not clear auto
                // brightness or save the value again.
                if (!fromUser) return;
                // If auto was ticked, clearing it fires the checked listener, which stores auto as
                // off and applies the old stored level; the lines below then apply and save the
                // new one.
                binding.autoBrightness.setChecked(false);
                BrightnessUtils.setBrightness(activity, progress);
                settings.saveBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.autoBrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setAutoBrightness(isChecked);
                if (isChecked) {
                    BrightnessUtils.setAutoBrightness(activity);
                } else {
                    // Turning auto off goes back to the last stored manual level.
                    BrightnessUtils.setBrightness(activity, settings.getBrightness());
                }
            }
        });
        binding.fontSize.setText(String.valueOf(settings.getTextSize()));
        binding.fontMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextSize(-1);
            }
        });
        binding.fontPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextSize(1);
            }
        });
        binding.bgWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageLoader.setReadTheme(ReadTheme.BG_0);
            }
        });
        binding.bgGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageLoader.setReadTheme(ReadTheme.BG_1);
            }
        });
        bindPageMode(binding.readType.typeOneLayout, PageMode.SIMULATION);
        bindPageMode(binding.readType.typeTwoLayout, PageMode.COVER);
        bindPageMode(binding.readType.typeThreeLayout, PageMode.SLIDE);
        showPageMode();
        ready = true;
    }

    private void changeTextSize(int step) {
        // Example: at 32, plus asks for 33 and is clamped to 32. The loader is still called, which
        // stores the size and redraws.
        int size = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, settings.getTextSize() + step));
        binding.fontSize.setText(String.valueOf(size));
        pageLoader.setTextSize(size);
    }

    private void bindPageMode(View item, final PageMode mode) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader stores the mode in ReadSettings, and showPageMode reads it back to
                // tick the chosen item.
                pageLoader.setPageMode(mode);
                showPageMode();
            }
        });
    }

    private void showPageMode() {
        PageMode mode = settings.getPageMode();
        // Hidden ticks stay INVISIBLE so the layout does not shift; a stored mode other than these
        // three leaves all ticks hidden.
        binding.readType.typeOneImage.setVisibility(mode == PageMode.SIMULATION ? View.VISIBLE : View.INVISIBLE);
        binding.readType.typeTwoImage.setVisibility(mode == PageMode.COVER ? View.VISIBLE : View.INVISIBLE);
        binding.readType.typeThreeImage.setVisibility(mode == PageMode.SLIDE ? View.VISIBLE : View.INVISIBLE);
    }

    /** Whether the panel's views are set up. */
    public boolean isReady() {
        return ready;
    }

    /** Shows the kept brightness and whether the system's is followed. */
    public void refreshBrightness() {
        // Before onCreate the binding is null, so a call at that point is ignored; onCreate calls
        // this itself.
        if (binding == null) return;
        binding.brightness.setProgress(settings.getBrightness());
        // When the state differs, setting the checkbox fires its listener, which applies that
        // brightness mode to the window.
        binding.autoBrightness.setChecked(settings.isAutoBrightness());
    }
}
