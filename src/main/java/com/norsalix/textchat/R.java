package com.norsalix.textchat;

public final class R {
    public static final class anim {
        public static final int linear=0x7f040000;
        public static final int linearback=0x7f040001;
    }
    public static final class array {
        public static final int fontName=0x7f070000;
    }
    public static final class attr {
        public static final int bar_length=0x7f010007;
        public static final int bar_orientation_horizontal=0x7f01000a;
        public static final int bar_pointer_halo_radius=0x7f010009;
        public static final int bar_pointer_radius=0x7f010008;
        public static final int bar_thickness=0x7f010006;
        public static final int color_center_halo_radius=0x7f010003;
        public static final int color_center_radius=0x7f010002;
        public static final int color_pointer_halo_radius=0x7f010005;
        public static final int color_pointer_radius=0x7f010004;
        public static final int color_wheel_radius=0x7f010000;
        public static final int color_wheel_thickness=0x7f010001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f05000a;
        public static final int activity_vertical_margin=0x7f05000b;
        public static final int bar_length=0x7f050007;
        public static final int bar_pointer_halo_radius=0x7f050009;
        public static final int bar_pointer_radius=0x7f050008;
        public static final int bar_thickness=0x7f050006;
        public static final int color_center_halo_radius=0x7f050002;
        public static final int color_center_radius=0x7f050003;
        public static final int color_pointer_halo_radius=0x7f050004;
        public static final int color_pointer_radius=0x7f050005;
        public static final int color_wheel_radius=0x7f050000;
        public static final int color_wheel_thickness=0x7f050001;
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int a10=0x7f020001;
        public static final int a11=0x7f020002;
        public static final int a12=0x7f020003;
        public static final int a13=0x7f020004;
        public static final int a14=0x7f020005;
        public static final int a15=0x7f020006;
        public static final int a16=0x7f020007;
        public static final int a17=0x7f020008;
        public static final int a18=0x7f020009;
        public static final int a19=0x7f02000a;
        public static final int a2=0x7f02000b;
        public static final int a20=0x7f02000c;
        public static final int a21=0x7f02000d;
        public static final int a22=0x7f02000e;
        public static final int a23=0x7f02000f;
        public static final int a24=0x7f020010;
        public static final int a25=0x7f020011;
        public static final int a26=0x7f020012;
        public static final int a27=0x7f020013;
        public static final int a28=0x7f020014;
        public static final int a3=0x7f020015;
        public static final int a4=0x7f020016;
        public static final int a5=0x7f020017;
        public static final int a6=0x7f020018;
        public static final int a7=0x7f020019;
        public static final int a8=0x7f02001a;
        public static final int a9=0x7f02001b;
        public static final int back_color=0x7f02001c;
        public static final int background=0x7f02001d;
        public static final int btn_close=0x7f02001e;
        public static final int btn_open=0x7f02001f;
        public static final int c_align=0x7f020020;
        public static final int camera=0x7f020021;
        public static final int clear=0x7f020022;
        public static final int colorful=0x7f020023;
        public static final int edit_text=0x7f020024;
        public static final int edit_text_back=0x7f020025;
        public static final int fire=0x7f020026;
        public static final int font=0x7f020027;
        public static final int frame1bg=0x7f020028;
        public static final int gallery=0x7f020029;
        public static final int ic_launcher=0x7f02002a;
        public static final int imgic=0x7f02002b;
        public static final int l_align=0x7f02002c;
        public static final int metal=0x7f02002d;
        public static final int more=0x7f02002e;
        public static final int ok=0x7f02002f;
        public static final int r_align=0x7f020030;
        public static final int rate=0x7f020031;
        public static final int remove=0x7f020032;
        public static final int rl2bg=0x7f020033;
        public static final int save=0x7f020034;
        public static final int share=0x7f020035;
        public static final int text_alignment=0x7f020036;
        public static final int text_art=0x7f020037;
        public static final int text_color=0x7f020038;
        public static final int text_position=0x7f020039;
        public static final int text_size=0x7f02003a;
        public static final int tiger=0x7f02003b;
        public static final int touch_pad=0x7f02003c;
        public static final int whatsapp=0x7f02003d;
        public static final int wood=0x7f02003e;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0033;
        public static final int button1=0x7f0a0022;
        public static final int button2=0x7f0a0023;
        public static final int button3=0x7f0a0029;
        public static final int button4=0x7f0a002a;
        public static final int button5=0x7f0a0025;
        public static final int button6=0x7f0a0028;
        public static final int button7=0x7f0a0026;
        public static final int buttonmore=0x7f0a0032;
        public static final int buttonrate=0x7f0a0031;
        public static final int camerabtn=0x7f0a000b;
        public static final int centerbtn=0x7f0a0016;
        public static final int clearbtn=0x7f0a0008;
        public static final int editText1=0x7f0a0006;
        public static final int fm=0x7f0a0002;
        public static final int fm1=0x7f0a0003;
        public static final int frame=0x7f0a0013;
        public static final int frame1=0x7f0a0001;
        public static final int gallerybtn=0x7f0a000a;
        public static final int imageView1=0x7f0a002c;
        public static final int imageView2=0x7f0a002d;
        public static final int imgView=0x7f0a002f;
        public static final int leftbtn=0x7f0a0015;
        public static final int linearLayout1=0x7f0a0021;
        public static final int linearLayout2=0x7f0a0005;
        public static final int linearLayout3=0x7f0a0009;
        public static final int linearLayout4=0x7f0a000d;
        public static final int linearLayout5=0x7f0a0014;
        public static final int linearLayout6=0x7f0a0011;
        public static final int linearLayout7=0x7f0a000f;
        public static final int listView1=0x7f0a000e;
        public static final int listView2=0x7f0a0012;
        public static final int okbtn=0x7f0a0007;
        public static final int opacitybar=0x7f0a001a;
        public static final int opacitybar1=0x7f0a001d;
        public static final int picker=0x7f0a0019;
        public static final int picker1=0x7f0a001c;
        public static final int relativeLayout1=0x7f0a0000;
        public static final int relativeLayout2=0x7f0a0004;
        public static final int relativeLayout3=0x7f0a001e;
        public static final int relativeLayout4=0x7f0a001f;
        public static final int relativeLayout5=0x7f0a0018;
        public static final int relativeLayout6=0x7f0a001b;
        public static final int removebtn=0x7f0a000c;
        public static final int rightbtn=0x7f0a0017;
        public static final int scrollView1=0x7f0a0020;
        public static final int seekbar=0x7f0a0010;
        public static final int sharebtn=0x7f0a002b;
        public static final int textColor=0x7f0a0027;
        public static final int textSize=0x7f0a0024;
        public static final int textView1=0x7f0a002e;
        public static final int whats=0x7f0a0030;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int row_item=0x7f030001;
        public static final int text_art=0x7f030002;
        public static final int title_bar=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MyTheme=0x7f080002;
    }
    public static final class styleable {
        /** Attributes that can be used with a ColorBars. */
        public static final int[] ColorBars = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a
        };
        public static final int ColorBars_bar_length = 1;
        public static final int ColorBars_bar_orientation_horizontal = 4;
        public static final int ColorBars_bar_pointer_halo_radius = 3;
        public static final int ColorBars_bar_pointer_radius = 2;
        public static final int ColorBars_bar_thickness = 0;
        /** Attributes that can be used with a ColorPicker. */
        public static final int[] ColorPicker = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int ColorPicker_color_center_halo_radius = 3;
        public static final int ColorPicker_color_center_radius = 2;
        public static final int ColorPicker_color_pointer_halo_radius = 5;
        public static final int ColorPicker_color_pointer_radius = 4;
        public static final int ColorPicker_color_wheel_radius = 0;
        public static final int ColorPicker_color_wheel_thickness = 1;
    }
}
