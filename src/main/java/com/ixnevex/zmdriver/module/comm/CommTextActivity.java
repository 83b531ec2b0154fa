/*
 * Shows a single text document fetched from "api/docu/info", selected either by a document id or
 * by a document category id passed in the intent. The title bar first shows the "title" extra (or
 * "详情") and is then replaced by the title the server returns. When a category id is given and the
 * user is logged in, a right-side title action opens the help center.
 */
package com.ixnevex.zmdriver.module.comm;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityCommTextBinding;
import com.ixnevex.zmdriver.widget.TitleLayout;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.RichTextUtils;
import com.zjw.base.utils.UIUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.User.UserHelper;

import java.util.HashMap;
import java.util.Map;

public class CommTextActivity extends BaseActivity<ActivityCommTextBinding>{

    /**
     * Intent key for a specific document id; when present it takes priority over DOCUCLASS_ID.
     */
    public static final String ID = "id";// 帮助中心:id
    public static final String DOCUCLASS_ID = "docuclass_id"; // 文档分类

    private String id;
    private String docuclass_id;
    @Override
    protected void init() {
         id = getStringExtra(ID,null);
        docuclass_id = getStringExtra(DOCUCLASS_ID,null);
        // The help-center action is added only when opened by category and the user is logged in;
        // otherwise the right title slot is left untouched.
        if (nonEmpty(docuclass_id) && UserHelper.isLogin()) {
            bdi.title.rightTextTv.setText("帮助中心");
            bdi.title.rightTextTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_about,0,0,0);
            bdi.title.rightTextTv.setCompoundDrawablePadding(UIUtil.dp2px(4));
            bdi.title.setOnActionClickListener(new TitleLayout.OnActionClickListener() {
                @Override
                public void onRightClick() {
                    startActivity(HelperActivity.class);
                }
            });
        }
        String title = getStringExtra("title","详情");
        bdi.title.setTitle(""+title);
        loadData();
    }

    private void loadData(){
        Map<String,String> map = new HashMap<>();
        // Only one selector is sent: the id if non-empty, otherwise the category id, which may
        // itself be null when neither extra was supplied.
        if(nonEmpty(id)){
            map.put("id",id);
        }else {
            map.put(DOCUCLASS_ID, docuclass_id);
        }
        postL("api/docu/info", map, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                String title = GsonUtils.getStringFromJSON(data,"title");
                bdi.title.setTitle(title);
                String content = GsonUtils.getStringFromJSON(data,"content");

                // An empty content leaves the body view unchanged; otherwise the HTML, including
                // images, is rendered into contentTv.
                if(!isEmpty(content))RichTextUtils.showRichHtmlWithImageContent(bdi.contentTv, content);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {

                // On failure the error text is shown in place of the document body.
                bdi.contentTv.setText(errorMessage);
            }
        });
    }
}
