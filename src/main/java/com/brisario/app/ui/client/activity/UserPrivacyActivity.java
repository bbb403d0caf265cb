/*
 * Shows the app's privacy policy as one scrollable block of styled text, built once in initView,
 * with bold headings at larger sizes and plain paragraphs between them.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

/**
 * @Package com.brisario.app.ui.client.activity
 * @Description: 隐私政策
 */
public class UserPrivacyActivity extends BaseActivity {

    /**
     * The intent holds only the target class and no extras; it is built from the application
     * context.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), UserPrivacyActivity.class);
    }

    /**
     * Filled by UserPrivacyActivity_ViewBinding from R.id.tv_content; initView dereferences it, so
     * it must be bound before initView runs.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void initView() {
        initTitle("青禾优选隐私政策");

        // Each SpecialTextUnit is a bold heading (15 for the greeting, 17 for section titles), and
        // each plain append is body text; the order of the appends is the order on screen.
        SimplifySpanBuild mSpanBuild = new SimplifySpanBuild();
        mSpanBuild
                .append(new SpecialTextUnit("尊敬的用户：").useTextBold().setTextSize(15))
                .append("\n\n欢迎访问青禾优选应用平台，我们希望您了解如下政策：\n\n")
                .append(new SpecialTextUnit("一、“用户信息”的规范").useTextBold().setTextSize(17))
                .append("\n\n" +
                        "\t\t1. 账户信息：您注册、变更青禾优选用户账户时，向青禾优选提供的注册信息，包括但不限于用户名、密码、姓名、电话号码、地址等信息。 \n\n" +
                        "\t\t2. 青禾优选自动接收的信息包括：您下载或使用青禾优选移动客户端软件，或使用移动设备运行青禾优选时，可能会读取与您位置和移动设备相关的信息，包括但不限于设备型号、设备识别码、操作系统、分辨率、电信运营商等。 \n\n" +
                        "\t\t3. 青禾优选通过其他合法途径取得的用户信息。 \n\n" +
                        "\t\t4. 需要提醒您，以下信息不属于用户信息： \n\n" +
                        "(1)您在青禾优选购买商品时的信息，包括但不限于购买时使用的用户名、成交时间、出价、数量、评价等信息； \n\n" +
                        "(2)您在青禾优选搜索商品时的关键字、时间和频率； \n\n" +
                        "(3)根据法律法规和规章，需要公开的信息。")
                .append(new SpecialTextUnit("\n\n二、“用户信息”的收集、使用和披露").useTextBold().setTextSize(17))
                .append("\n\n" +
                        "\t\t1. 青禾优选不会在未经您同意的情况下，向第三方披露任何可能用于识别用户个人身份的信息，但从用户的用户名或其它可披露资料分析得出的资料不受此限。\n\n" +
                        "\t\t2. 为了给您提供更加安全的网络环境，青禾优选可能使用用户信息以预防、发现、调查违法或违反与青禾优选或其关联公司协议、政策或规则的行为，以保护您、青禾优选及关联公司的合法权益。")
                .append(new SpecialTextUnit("\n\n三、“用户信息”的保护").useTextBold().setTextSize(17))
                .append("\n\n" +
                        "\t\t1. 除非经过您的同意，青禾优选不允许任何用户、第三方通过青禾优选收集、出售或者无偿传播您的用户信息。任何用户、第三方如从事上述活动，一经发现，青禾优选将停止与其的服务或协议，必要时将采取法律手段保护您和青禾优选的权益。\n\n" +
                        "\t\t2. 青禾优选不含有其他网站的链接。")
                .append(new SpecialTextUnit("\n\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t声明人：青禾优选\n\n\n\n")
                        .setGravity(tvContent, 8388615));

        // build() turns the appended units into one styled CharSequence.
        tvContent.setText(mSpanBuild.build());
        // Lets the TextView scroll its own long content when no scroll container wraps it.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * The content is fixed text set in initView, so nothing is loaded here.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_privacy;
    }
}
