package com.dalrivex.fiftyrabbanas;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int TheamName=0x7f080000;
        public static final int FontTypeName=0x7f080001;
        public static final int LanguageCode=0x7f080002;
        public static final int Language=0x7f080003;
        public static final int arrImages=0x7f080004;
        public static final int arrVerset=0x7f080005;
        public static final int arrTransciption=0x7f080006;
        public static final int arrTransalation=0x7f080007;
        public static final int arrTitle=0x7f080008;
        public static final int arrNotification=0x7f080009;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int detail_raw_seprator=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int heade_height=0x7f060002;
    }
    public static final class drawable {
        public static final int arr_left=0x7f020000;
        public static final int arr_right=0x7f020001;
        public static final int bg_app=0x7f020002;
        public static final int bg_app_green=0x7f020003;
        public static final int bg_container=0x7f020004;
        public static final int bg_container_blue=0x7f020005;
        public static final int bg_container_dark=0x7f020006;
        public static final int bg_container_green=0x7f020007;
        public static final int bg_det_head=0x7f020008;
        public static final int bg_det_head_green=0x7f020009;
        public static final int bg_header=0x7f02000a;
        public static final int bg_header_blue=0x7f02000b;
        public static final int bg_list_num=0x7f02000c;
        public static final int bg_list_num_green=0x7f02000d;
        public static final int bg_row=0x7f02000e;
        public static final int bg_row_green=0x7f02000f;
        public static final int bg_splash=0x7f020010;
        public static final int bg_splash_green=0x7f020011;
        public static final int btn_back=0x7f020012;
        public static final int btn_back_blue=0x7f020013;
        public static final int btn_next=0x7f020014;
        public static final int btn_next_gr=0x7f020015;
        public static final int btn_pause=0x7f020016;
        public static final int btn_pause_gr=0x7f020017;
        public static final int btn_play=0x7f020018;
        public static final int btn_play_gr=0x7f020019;
        public static final int btn_prew=0x7f02001a;
        public static final int btn_prew_gr=0x7f02001b;
        public static final int btn_repeat=0x7f02001c;
        public static final int btn_repeat_gr=0x7f02001d;
        public static final int btn_repeat_hover=0x7f02001e;
        public static final int btn_repeat_hover_gr=0x7f02001f;
        public static final int close=0x7f020020;
        public static final int detail_arrow=0x7f020021;
        public static final int detail_arrow_green=0x7f020022;
        public static final int ic_fb=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int ic_mail=0x7f020025;
        public static final int ic_share=0x7f020026;
        public static final int ic_twitter=0x7f020027;
        public static final int ic_whatsapp=0x7f020028;
        public static final int img_checked=0x7f020029;
        public static final int img_fav=0x7f02002a;
        public static final int img_fav_green=0x7f02002b;
        public static final int img_menu=0x7f02002c;
        public static final int img_menu_blue=0x7f02002d;
        public static final int img_seekbar_bg=0x7f02002e;
        public static final int img_seekbar_progress_blue=0x7f02002f;
        public static final int img_swt_off=0x7f020030;
        public static final int img_swt_on=0x7f020031;
        public static final int img_uncheck=0x7f020032;
        public static final int list_arrow=0x7f020033;
        public static final int list_arrow_green=0x7f020034;
        public static final int prograssbar=0x7f020035;
        public static final int seek_handler=0x7f020036;
        public static final int seekbar_progress=0x7f020037;
        public static final int seekbar_progress_bg=0x7f020038;
        public static final int str_fav_off=0x7f020039;
        public static final int str_fav_on=0x7f02003a;
        public static final int thumb=0x7f02003b;
    }
    public static final class id {
        public static final int rlMain=0x7f0b0000;
        public static final int header=0x7f0b0001;
        public static final int llDetHead=0x7f0b0002;
        public static final int txtNum=0x7f0b0003;
        public static final int txtDetHeader=0x7f0b0004;
        public static final int imgFav=0x7f0b0005;
        public static final int viewpager=0x7f0b0006;
        public static final int llPlayer=0x7f0b0007;
        public static final int LL_Bottom=0x7f0b0008;
        public static final int songProgressBar=0x7f0b0009;
        public static final int btnPrev=0x7f0b000a;
        public static final int btnPlay=0x7f0b000b;
        public static final int btnNext=0x7f0b000c;
        public static final int btnRepeat=0x7f0b000d;
        public static final int adView=0x7f0b000e;
        public static final int rlDetailView=0x7f0b000f;
        public static final int llDes=0x7f0b0010;
        public static final int txt_arabicTitle=0x7f0b0011;
        public static final int imgArebicArrow=0x7f0b0012;
        public static final int imgDesc=0x7f0b0013;
        public static final int llTrascription=0x7f0b0014;
        public static final int txt_TrascriptTitle=0x7f0b0015;
        public static final int imgTranscriptionArrow=0x7f0b0016;
        public static final int txtTrascription=0x7f0b0017;
        public static final int llTranslate=0x7f0b0018;
        public static final int txt_TrasTitle=0x7f0b0019;
        public static final int imgTranslationArrow=0x7f0b001a;
        public static final int txtTraslation=0x7f0b001b;
        public static final int listView=0x7f0b001c;
        public static final int txtArial=0x7f0b001d;
        public static final int txtTahoma=0x7f0b001e;
        public static final int txtTimes=0x7f0b001f;
        public static final int txtSegoe=0x7f0b0020;
        public static final int rlHeaderBG=0x7f0b0021;
        public static final int imgLeft=0x7f0b0022;
        public static final int txtTitle=0x7f0b0023;
        public static final int imgRight=0x7f0b0024;
        public static final int txtPos=0x7f0b0025;
        public static final int txtName=0x7f0b0026;
        public static final int rlArrow=0x7f0b0027;
        public static final int txtVersetNo=0x7f0b0028;
        public static final int headerSettings=0x7f0b0029;
        public static final int rlLanguage=0x7f0b002a;
        public static final int txtLanguage=0x7f0b002b;
        public static final int rlFont=0x7f0b002c;
        public static final int txtFont=0x7f0b002d;
        public static final int rlTextSize=0x7f0b002e;
        public static final int txtTextSize=0x7f0b002f;
        public static final int rlSeekBar=0x7f0b0030;
        public static final int sb_txt_size=0x7f0b0031;
        public static final int rlManageTranscription=0x7f0b0032;
        public static final int imgManageTranscription=0x7f0b0033;
        public static final int rlManageTrans=0x7f0b0034;
        public static final int imgManageTrans=0x7f0b0035;
        public static final int rlScreen=0x7f0b0036;
        public static final int imgScreen=0x7f0b0037;
        public static final int rlNotification=0x7f0b0038;
        public static final int ll_notification=0x7f0b0039;
        public static final int txtTimeTitle=0x7f0b003a;
        public static final int imgNotification=0x7f0b003b;
        public static final int txtTime=0x7f0b003c;
        public static final int rlAudio=0x7f0b003d;
        public static final int imgAudio=0x7f0b003e;
        public static final int txtTheam=0x7f0b003f;
        public static final int txtFB=0x7f0b0040;
        public static final int txtTwitter=0x7f0b0041;
        public static final int txtGmail=0x7f0b0042;
        public static final int txtWhatsApp=0x7f0b0043;
        public static final int item_share=0x7f0b0044;
    }
    public static final class layout {
        public static final int detail=0x7f030000;
        public static final int detail_row=0x7f030001;
        public static final int detail_row_green=0x7f030002;
        public static final int fav_list=0x7f030003;
        public static final int font_list=0x7f030004;
        public static final int header=0x7f030005;
        public static final int rabana_list=0x7f030006;
        public static final int rabana_list_row=0x7f030007;
        public static final int rabana_list_row_green=0x7f030008;
        public static final int setting=0x7f030009;
        public static final int share=0x7f03000a;
        public static final int splash=0x7f03000b;
    }
    public static final class menu {
        public static final int menu=0x7f0a0000;
    }
    public static final class raw {
        public static final int audio1=0x7f040000;
        public static final int audio10=0x7f040001;
        public static final int audio11=0x7f040002;
        public static final int audio12=0x7f040003;
        public static final int audio13=0x7f040004;
        public static final int audio14=0x7f040005;
        public static final int audio15=0x7f040006;
        public static final int audio16=0x7f040007;
        public static final int audio17=0x7f040008;
        public static final int audio18=0x7f040009;
        public static final int audio19=0x7f04000a;
        public static final int audio2=0x7f04000b;
        public static final int audio20=0x7f04000c;
        public static final int audio21=0x7f04000d;
        public static final int audio22=0x7f04000e;
        public static final int audio23=0x7f04000f;
        public static final int audio24=0x7f040010;
        public static final int audio25=0x7f040011;
        public static final int audio26=0x7f040012;
        public static final int audio27=0x7f040013;
        public static final int audio28=0x7f040014;
        public static final int audio29=0x7f040015;
        public static final int audio3=0x7f040016;
        public static final int audio30=0x7f040017;
        public static final int audio31=0x7f040018;
        public static final int audio32=0x7f040019;
        public static final int audio33=0x7f04001a;
        public static final int audio34=0x7f04001b;
        public static final int audio35=0x7f04001c;
        public static final int audio36=0x7f04001d;
        public static final int audio37=0x7f04001e;
        public static final int audio38=0x7f04001f;
        public static final int audio39=0x7f040020;
        public static final int audio4=0x7f040021;
        public static final int audio40=0x7f040022;
        public static final int audio41=0x7f040023;
        public static final int audio42=0x7f040024;
        public static final int audio43=0x7f040025;
        public static final int audio44=0x7f040026;
        public static final int audio45=0x7f040027;
        public static final int audio46=0x7f040028;
        public static final int audio47=0x7f040029;
        public static final int audio48=0x7f04002a;
        public static final int audio49=0x7f04002b;
        public static final int audio5=0x7f04002c;
        public static final int audio50=0x7f04002d;
        public static final int audio6=0x7f04002e;
        public static final int audio7=0x7f04002f;
        public static final int audio8=0x7f040030;
        public static final int audio9=0x7f040031;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int action_settings=0x7f070001;
        public static final int list_row_name=0x7f070002;
        public static final int Language=0x7f070003;
        public static final int Font=0x7f070004;
        public static final int Text_Size=0x7f070005;
        public static final int Hide_translations=0x7f070006;
        public static final int Screen_Rotation=0x7f070007;
        public static final int Active_Notification=0x7f070008;
        public static final int Notification_Time=0x7f070009;
        public static final int Play_Audio=0x7f07000a;
        public static final int Choose_theme=0x7f07000b;
        public static final int Hide_transcription=0x7f07000c;
        public static final int Font_text=0x7f07000d;
        public static final int txt_Arebic=0x7f07000e;
        public static final int txt_Transcription=0x7f07000f;
        public static final int txt_Translation=0x7f070010;
        public static final int loading_message=0x7f070011;
        public static final int select_language=0x7f070012;
        public static final int select_font=0x7f070013;
        public static final int select_time=0x7f070014;
        public static final int select_theme=0x7f070015;
        public static final int select_theam=0x7f070016;
    }
    public static final class style {
        public static final int app_Theme=0x7f090000;
        public static final int app_Theme_Green=0x7f090001;
        public static final int AppBaseTheme=0x7f090007;
        public static final int PageTitle=0x7f090002;
        public static final int CaptionN=0x7f090003;
        public static final int CaptionB=0x7f090004;
        public static final int BlackTextN=0x7f090005;
        public static final int BlackTextB=0x7f090006;
    }
}
