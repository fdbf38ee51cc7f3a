package com.telritro.passcodeview;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int dividerColor = 0x7f0301da;
    public static final int fingerprintDefaultText = 0x7f030250;
    public static final int fingerprintEnable = 0x7f030251;
    public static final int fingerprintTextColor = 0x7f030252;
    public static final int fingerprintTextSize = 0x7f030253;
    public static final int giveTactileFeedback = 0x7f030287;
    public static final int noOfColumns = 0x7f0303f3;
    public static final int noOfRows = 0x7f0303f4;
    public static final int patternLineColor = 0x7f030412;
    public static final int pin_titleText = 0x7f030418;
    public static final int pin_titleTextColor = 0x7f030419;
    public static final int titleText = 0x7f03054c;
    public static final int titleTextColor = 0x7f03054e;

    private attr() {
    }
  }

  public static final class color {

    public static final int lib_divider_color = 0x7f0500b4;
    public static final int lib_indicator_filled_color = 0x7f0500b5;
    public static final int lib_indicator_stroke_color = 0x7f0500b6;
    public static final int lib_key_background_color = 0x7f0500b7;
    public static final int lib_key_default_color = 0x7f0500b8;

    private color() {
    }
  }

  public static final class dimen {

    public static final int lib_divider_horizontal_margin = 0x7f0601bc;
    public static final int lib_divider_vertical_margin = 0x7f0601bd;
    public static final int lib_dot_cell_radius_radius = 0x7f0601be;
    public static final int lib_fingerprint_status_text_size = 0x7f0601bf;
    public static final int lib_indicator_padding = 0x7f0601c0;
    public static final int lib_indicator_radius = 0x7f0601c1;
    public static final int lib_indicator_stroke_width = 0x7f0601c2;
    public static final int lib_key_padding = 0x7f0601c3;
    public static final int lib_key_stroke_width = 0x7f0601c4;
    public static final int lib_key_text_size = 0x7f0601c5;
    public static final int lib_min_touch_radius = 0x7f0601c6;
    public static final int lib_title_text_size = 0x7f0601c7;
    public static final int lib_title_vertical_margin = 0x7f0601c8;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int ic_back_space = 0x7f0701cb;
    public static final int ic_fingerprint = 0x7f0701f6;

    private drawable() {
    }
  }

  public static final class styleable {
    
    public static final int[] BasePasscodeView = new int[]{
            0x7f0301da,
            0x7f030250,
            0x7f030251,
            0x7f030252,
            0x7f030253,
            0x7f030287
    };
    public static final int BasePasscodeView_dividerColor = 0x00000000;
    public static final int BasePasscodeView_fingerprintDefaultText = 0x00000001;
    public static final int BasePasscodeView_fingerprintEnable = 0x00000002;
    public static final int BasePasscodeView_fingerprintTextColor = 0x00000003;
    public static final int BasePasscodeView_fingerprintTextSize = 0x00000004;
    public static final int BasePasscodeView_giveTactileFeedback = 0x00000005;
    public static final int[] PatternView = new int[]{
            0x7f0303f3,
            0x7f0303f4,
            0x7f030412,
            0x7f03054c,
            0x7f03054e
    };
    public static final int PatternView_noOfColumns = 0x00000000;
    public static final int PatternView_noOfRows = 0x00000001;
    public static final int PatternView_patternLineColor = 0x00000002;
    public static final int PatternView_titleText = 0x00000003;
    public static final int PatternView_titleTextColor = 0x00000004;
    public static final int[] PinView = new int[]{
            0x7f030418,
            0x7f030419
    };
    public static final int PinView_pin_titleText = 0x00000000;
    public static final int PinView_pin_titleTextColor = 0x00000001;

    private styleable() {
    }
  }
}
