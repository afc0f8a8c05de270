package com.bridetro.operate;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int backColor = 0x7f03004e;
        public static int backWidth = 0x7f030050;
        public static int progColor = 0x7f0303bd;
        public static int progFirstColor = 0x7f0303be;
        public static int progStartColor = 0x7f0303bf;
        public static int progWidth = 0x7f0303c0;
        public static int progress = 0x7f0303c1;
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f050028;
        public static int colorPrimary = 0x7f050038;
        public static int colorStatusBar = 0x7f05003a;
        public static int dialogBg = 0x7f050061;
        public static int pageBg = 0x7f0502f9;
        public static int textColor1 = 0x7f05031a;
        public static int textColor2 = 0x7f05031b;
        public static int transparent_20 = 0x7f05031e;
        public static int transparent_50 = 0x7f05031f;
        public static int white = 0x7f050320;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_bottom_pop = 0x7f07007a;
        public static int ic_action_back = 0x7f07008a;
        public static int ic_add_video = 0x7f07008b;
        public static int ic_album_photo_selected = 0x7f07008c;
        public static int ic_album_photo_unselected = 0x7f07008d;
        public static int ic_attachment_insert = 0x7f07008f;
        public static int ic_attachment_video = 0x7f070090;
        public static int ic_black = 0x7f070091;
        public static int ic_empty_placeholder = 0x7f07009a;
        public static int ic_group_opt = 0x7f07009b;
        public static int ic_group_play = 0x7f07009c;
        public static int ic_group_share = 0x7f07009d;
        public static int ic_item_more = 0x7f07009e;
        public static int ic_launcher_background = 0x7f0700a0;
        public static int ic_launcher_foreground = 0x7f0700a1;
        public static int ic_location = 0x7f0700a2;
        public static int ic_login_bg = 0x7f0700a3;
        public static int ic_login_logo = 0x7f0700a4;
        public static int ic_order_1 = 0x7f0700ac;
        public static int ic_order_2 = 0x7f0700ad;
        public static int ic_publish_setting = 0x7f0700ae;
        public static int ic_publish_tip = 0x7f0700af;
        public static int ic_search = 0x7f0700b0;
        public static int ic_setting_arrow = 0x7f0700b2;
        public static int ic_setting_exit = 0x7f0700b3;
        public static int ic_setting_group = 0x7f0700b4;
        public static int ic_setting_share = 0x7f0700b5;
        public static int ic_setting_wechat = 0x7f0700b6;
        public static int ic_upload_image_delete = 0x7f0700b7;
        public static int img_splash = 0x7f0700b8;
        public static int progress_bar_bg_green = 0x7f070101;
        public static int scan_back = 0x7f070103;
        public static int scan_box_cover = 0x7f070104;
        public static int scan_flashlight_off = 0x7f070105;
        public static int scan_flashlight_on = 0x7f070106;
        public static int text_color_selector = 0x7f07011f;
    }

    public static final class id {
        private id() {
        }

        public static int back_img = 0x7f080067;
        public static int bottom_action_layout = 0x7f080074;
        public static int btnAuto = 0x7f080079;
        public static int btnPreview = 0x7f08007a;
        public static int btnSave = 0x7f08007b;
        public static int btnSearch = 0x7f08007c;
        public static int button = 0x7f08007e;
        public static int check_view = 0x7f08008d;
        public static int cl_bottom = 0x7f080092;
        public static int container = 0x7f08009e;
        public static int cv_item = 0x7f0800ab;
        public static int edt1 = 0x7f0800d5;
        public static int edt2 = 0x7f0800d6;
        public static int edt3 = 0x7f0800d7;
        public static int edt_desc = 0x7f0800d8;
        public static int edt_text = 0x7f0800d9;
        public static int empty_lin = 0x7f0800dc;
        public static int enter = 0x7f0800df;
        public static int etSearch = 0x7f0800e2;
        public static int filter_layout = 0x7f0800ec;
        public static int flush_btn = 0x7f0800f9;
        public static int frameLayout = 0x7f0800fc;
        public static int imageView = 0x7f080118;
        public static int image_layout = 0x7f080119;
        public static int imgView = 0x7f08011a;
        public static int iv = 0x7f080127;
        public static int ivAddVideo = 0x7f080128;
        public static int ivBack = 0x7f080129;
        public static int ivOrder = 0x7f08012b;
        public static int ivVideo = 0x7f08012d;
        public static int iv_back = 0x7f08012e;
        public static int iv_cover = 0x7f08012f;
        public static int iv_del = 0x7f080130;
        public static int iv_image = 0x7f080131;
        public static int iv_opt = 0x7f080132;
        public static int iv_photo = 0x7f080133;
        public static int iv_play = 0x7f080134;
        public static int iv_qr = 0x7f080135;
        public static int iv_select = 0x7f080136;
        public static int iv_video_cover = 0x7f080137;
        public static int iv_wechat = 0x7f080138;
        public static int layout_video = 0x7f08013d;
        public static int ll_top = 0x7f080147;
        public static int loading = 0x7f08014d;
        public static int loadview = 0x7f080150;
        public static int login = 0x7f080152;
        public static int main = 0x7f080155;
        public static int password = 0x7f0801cc;
        public static int progress_bar = 0x7f0801d9;
        public static int radioGroup = 0x7f0801de;
        public static int rbAll = 0x7f0801e1;
        public static int rbBairen = 0x7f0801e2;
        public static int rbBaoma = 0x7f0801e3;
        public static int rbTongCheng = 0x7f0801e4;
        public static int recycler = 0x7f0801e7;
        public static int recyclerView = 0x7f0801e8;
        public static int recycler_image = 0x7f0801e9;
        public static int recycler_image1 = 0x7f0801ea;
        public static int recycler_image2 = 0x7f0801eb;
        public static int recycler_image3 = 0x7f0801ec;
        public static int recycler_video = 0x7f0801ed;
        public static int refreshLayout = 0x7f0801ee;
        public static int rl_setting_group = 0x7f0801f6;
        public static int rl_setting_share = 0x7f0801f7;
        public static int rl_setting_wechat = 0x7f0801f8;
        public static int scan = 0x7f080202;
        public static int scan_area = 0x7f080203;
        public static int seekBar1 = 0x7f08021f;
        public static int seekBar2 = 0x7f080220;
        public static int seekBar3 = 0x7f080221;
        public static int share = 0x7f080225;
        public static int tab_layout = 0x7f08025c;
        public static int text_layout = 0x7f080275;
        public static int tvOrder = 0x7f080290;
        public static int tv_account = 0x7f080291;
        public static int tv_bofangliang = 0x7f080292;
        public static int tv_cancel = 0x7f080293;
        public static int tv_city = 0x7f080294;
        public static int tv_commit = 0x7f080295;
        public static int tv_confirm = 0x7f080296;
        public static int tv_content = 0x7f080297;
        public static int tv_count = 0x7f080298;
        public static int tv_desc = 0x7f080299;
        public static int tv_duration = 0x7f08029a;
        public static int tv_enter = 0x7f08029b;
        public static int tv_err_info = 0x7f08029c;
        public static int tv_exit = 0x7f08029d;
        public static int tv_group_config = 0x7f08029e;
        public static int tv_image_tip = 0x7f08029f;
        public static int tv_info = 0x7f0802a0;
        public static int tv_insert = 0x7f0802a1;
        public static int tv_p1 = 0x7f0802a2;
        public static int tv_p2 = 0x7f0802a3;
        public static int tv_p3 = 0x7f0802a4;
        public static int tv_policy_1 = 0x7f0802a6;
        public static int tv_policy_2 = 0x7f0802a7;
        public static int tv_retry = 0x7f0802a9;
        public static int tv_setting_exit = 0x7f0802ab;
        public static int tv_setting_share = 0x7f0802ac;
        public static int tv_share_config = 0x7f0802ad;
        public static int tv_shichang = 0x7f0802ae;
        public static int tv_sub_title = 0x7f0802af;
        public static int tv_subtitle = 0x7f0802b0;
        public static int tv_text = 0x7f0802b1;
        public static int tv_time = 0x7f0802b2;
        public static int tv_tip = 0x7f0802b3;
        public static int tv_title = 0x7f0802b4;
        public static int tv_top = 0x7f0802b5;
        public static int tv_top_title = 0x7f0802b6;
        public static int tv_version = 0x7f0802b7;
        public static int tv_video_time = 0x7f0802b8;
        public static int tv_wanbolv = 0x7f0802b9;
        public static int tv_wechat_id = 0x7f0802ba;
        public static int tv_wechat_info = 0x7f0802bb;
        public static int tv_zhuanfaliang = 0x7f0802bc;
        public static int username = 0x7f0802c2;
        public static int video_layout = 0x7f0802c9;
        public static int view = 0x7f0802ca;
        public static int vp = 0x7f0802d4;
        public static int vp2 = 0x7f0802d5;
        public static int vv_divider = 0x7f0802d6;
        public static int webView = 0x7f0802d7;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_album = 0x7f0b002d;
        public static int activity_login = 0x7f0b002e;
        public static int activity_main = 0x7f0b002f;
        public static int activity_publish_video = 0x7f0b0030;
        public static int activity_scan = 0x7f0b0031;
        public static int activity_splash = 0x7f0b0032;
        public static int activity_task = 0x7f0b0033;
        public static int activity_video_review = 0x7f0b0034;
        public static int activity_web = 0x7f0b0035;
        public static int base_confirm_dialog = 0x7f0b0036;
        public static int base_loading_dialog = 0x7f0b0037;
        public static int dialog_list_bottom = 0x7f0b0049;
        public static int dialog_list_bottom_item = 0x7f0b004a;
        public static int fragment_album = 0x7f0b004b;
        public static int fragment_page_a = 0x7f0b004c;
        public static int fragment_page_b = 0x7f0b004d;
        public static int fragment_page_c = 0x7f0b004e;
        public static int item_album = 0x7f0b0051;
        public static int item_layout_group = 0x7f0b0052;
        public static int item_layout_video = 0x7f0b0053;
        public static int item_upload_image = 0x7f0b0054;
        public static int item_upload_insert = 0x7f0b0055;
        public static int item_upload_photo = 0x7f0b0056;
        public static int item_upload_video = 0x7f0b0057;
        public static int layout_floating_box = 0x7f0b0058;
        public static int popup_notification_msg = 0x7f0b0092;
        public static int popup_policy = 0x7f0b0093;
        public static int popup_qr_image = 0x7f0b0094;
        public static int popup_setting_add_group = 0x7f0b0095;
        public static int popup_setting_share_msg = 0x7f0b0096;
        public static int z_layout_item_empty = 0x7f0b00a5;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_app_logo = 0x7f0d0000;
        public static int ic_app_logo2 = 0x7f0d0001;
        public static int logo_for_splash = 0x7f0d0002;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0f001c;
        public static int com_cancel = 0x7f0f0033;
        public static int com_confirm = 0x7f0f0034;
        public static int com_file_size_limmit = 0x7f0f0035;
        public static int com_finish = 0x7f0f0036;
        public static int com_net = 0x7f0f0037;
        public static int com_no_content = 0x7f0f0038;
        public static int com_ok = 0x7f0f0039;
        public static int com_permission_yes = 0x7f0f003a;
        public static int com_search = 0x7f0f003b;
        public static int dialog_btn_cancel = 0x7f0f003d;
        public static int dialog_btn_ok = 0x7f0f003e;
        public static int dialog_title_hint = 0x7f0f003f;
        public static int scan_tip = 0x7f0f00b3;
        public static int service_description = 0x7f0f00c0;
        public static int service_label = 0x7f0f00c1;
        public static int tab_1 = 0x7f0f00d6;
        public static int tab_2 = 0x7f0f00d7;
        public static int tab_3 = 0x7f0f00d8;
        public static int top_exit_app = 0x7f0f00d9;
        public static int txt_policy = 0x7f0f00da;
        public static int txt_policy_1 = 0x7f0f00db;
        public static int txt_policy_2 = 0x7f0f00dc;
        public static int z_album_subtitle = 0x7f0f00e3;
        public static int z_album_title = 0x7f0f00e4;
        public static int z_attachment_delete_image = 0x7f0f00e5;
        public static int z_attachment_delete_video = 0x7f0f00e6;
        public static int z_attachment_limit_count_photo = 0x7f0f00e7;
        public static int z_attachment_limit_count_video = 0x7f0f00e8;
        public static int z_attachment_limit_duration = 0x7f0f00e9;
        public static int z_attachment_limit_size = 0x7f0f00ea;
        public static int z_attachment_title = 0x7f0f00eb;
        public static int z_attachment_upload_fail = 0x7f0f00ec;
        public static int z_attachment_upload_image = 0x7f0f00ed;
        public static int z_attachment_upload_video = 0x7f0f00ee;
        public static int z_auth_album = 0x7f0f00ef;
        public static int z_auth_album_content = 0x7f0f00f0;
        public static int z_auth_location = 0x7f0f00f1;
        public static int z_auth_location_content = 0x7f0f00f2;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_WeChatOperate = 0x7f10007a;
        public static int Theme_WeChatOperate = 0x7f100278;
        public static int circleImageStyle = 0x7f100465;
        public static int divider_horizontal = 0x7f100466;
        public static int divider_vertical = 0x7f100467;
        public static int tab_layout_style = 0x7f100468;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CircularProgressView = new int[]{
                0x7f03004e,
                0x7f030050,
                0x7f0303bd,
                0x7f0303be,
                0x7f0303bf,
                0x7f0303c0,
                0x7f0303c1
        };
        public static int CircularProgressView_backColor = 0;
        public static int CircularProgressView_backWidth = 1;
        public static int CircularProgressView_progColor = 2;
        public static int CircularProgressView_progFirstColor = 3;
        public static int CircularProgressView_progStartColor = 4;
        public static int CircularProgressView_progWidth = 5;
        public static int CircularProgressView_progress = 6;

    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int my_accessibility_service_config = 0x7f120002;
        public static int network_security_config = 0x7f120003;
    }
}
