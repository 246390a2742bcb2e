/*
 * Shows one published notice. onCreate reads the notice and a "type" extra from the Intent, then a
 * detail request fills the header and, on success, chains a request for the reply list into the
 * shared list view. Requests go through MsgDetailPresenterImpl with numeric tags, and
 * loadDataSuccess dispatches on the tag: 1012 for the header, 1013 for replies and 1014 for
 * receipt status. Every request is built in the static Constants.map, which is cleared and
 * refilled right before each call. The two tab layouts switch the underline and label colours and
 * reload the list. When type is "my", the top bar's right button offers deletion through a
 * separate info presenter.
 */
package com.mt.campusstation.ui.activity.msg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.bean.entity.MsgDetailContentModel;
import com.mt.campusstation.bean.entity.MsgDetailReplyListModel;
import com.mt.campusstation.bean.entity.MsgDetatilModel;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.mvp.presenter.msg.IMsgDetailPresenter;
import com.mt.campusstation.mvp.presenter.msg.MsgDetailPresenterImpl;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.mvp.view.IMsgDetailView;
import com.mt.campusstation.ui.adapter.msgadapter.MsgReleaseReceiptListAdapter;
import com.mt.campusstation.ui.adapter.msgadapter.MsgReleaseReplyListAdapter;
import com.mt.campusstation.ui.mview.MyListView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomDialogSecond;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgReleaseDetailActivity extends BaseActivity implements IMsgDetailView, TopBarViewWithLayout.onTopBarClickListener {
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_pname)
  TextView tv_pname;
  @BindView(R.id.tv_ptime)
  TextView tv_ptime;
  @BindView(R.id.tv_pcontent)
  TextView tv_pcontent;
  @BindView(R.id.ll_reply)
  LinearLayout ll_reply;
  @BindView(R.id.tv_reply_count)
  TextView tv_reply_count;
  @BindView(R.id.v_reply_line)
  View v_reply_line;
  @BindView(R.id.ll_receipt)
  LinearLayout ll_receipt;
  @BindView(R.id.tv_receipt_count)
  TextView tv_receipt_count;
  @BindView(R.id.v_receipt_line)
  View v_receipt_line;
  @BindView(R.id.tb_top)
  TopBarViewWithLayout tb_top;
  @BindView(R.id.lv_list)
  MyListView lv_list;
  @BindView(R.id.tv_txt1)
  TextView tv_txt1;
  @BindView(R.id.tv_txt2)
  TextView tv_txt2;
  /**
   * Rebuilt in initDetail and again in every initPresonList call, so each request gets a fresh
   * presenter bound to this activity.
   */
  private IMsgDetailPresenter iMsgDetailPresenter;
  /**
   * Created only when deletion is confirmed; its results go to iGetInfoView, not to this
   * activity's loadDataSuccess.
   */
  private IGetInfoPresenter iGetInfoPresenter;
  /**
   * Tags pair each request with a branch of loadDataSuccess; that switch uses the literal values
   * 1012, 1013 and 1014, so changing these fields alone breaks the routing.
   */
  private int tag1012 = 1012;
  private int tag1013 = 1013;
  private int tag1014 = 1014;
  /**
   * Tag of the delete request, whose result reaches iGetInfoView.
   */
  private int RequestTag14=14;
  /**
   * Sent as AccountInfoID only in the delete request; detail and list requests send an empty
   * AccountInfoID instead.
   */
  String uid = "";
  MsgModel msgModel;
  /**
   * Null when the Intent has no "type" extra; only the value "my" shows the delete button, and
   * calling "my".equals keeps a null from throwing.
   */
  String type="";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg_release_detail);
    StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
    type=getIntent().getStringExtra("type");
    // Views must be bound before initView and initDetail touch them, or those calls would hit null
    // fields.
    ButterKnife.bind(this);
    // Must be set before initDetail, which reads its INFORMID; a missing extra makes that read
    // throw.
    msgModel = getIntent().getParcelableExtra("msgModel");
    initView();
    initListener();
    initDetail();
  }

  private void initListener() {
    tb_top.setOnTopBarClickListener(this);
  }


  /**
   * Starts on the reply tab with the reply underline shown, the receipt underline hidden, the
   * first label dark and the second light, the same state replyList sets.
   */
  private void initView() {
    v_reply_line.setVisibility(View.VISIBLE);
    v_receipt_line.setVisibility(View.GONE);
    tv_txt1.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    tv_txt2.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
  }

  private void initDetail() {
    uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
    if("my".equals(type)){
      tb_top.setRightText("删除");
      tb_top.setrightLayoutShow(true);
    }
    /**
     * 获取消息详情
     */
    iMsgDetailPresenter = new MsgDetailPresenterImpl(this, this);
    // Constants.map is static and shared, so it is cleared first to drop keys left by any earlier
    // request before this one's keys are added.
    Constants.map.clear();
    Constants.map.put("action", "InformInfo");
    Constants.map.put("InformID", msgModel.getINFORMID());
    Constants.map.put("AccountInfoID", "");
    iMsgDetailPresenter.getMsgDetail(Constants.map, tag1012);
  }

  /**
   * Requests one list for the same notice: action picks the server action and tag picks the
   * loadDataSuccess branch that parses and shows the result.
   */
  private void initPresonList(String action,int tag) {
    iMsgDetailPresenter = new MsgDetailPresenterImpl(this, this);
    uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
    Constants.map.clear();
    Constants.map.put("action", action);
    Constants.map.put("InformID", msgModel.getINFORMID());
    Constants.map.put("AccountInfoID", "");
    iMsgDetailPresenter.getMsgDetail(Constants.map, tag);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
  }

  @Override
  public void showProgress(int requestTag) {
    showProgressDialog();
  }

  @Override
  public void hideProgress(int requestTag) {
    dismissProgressDialog();
  }

  @Override
  public void loadDataSuccess(MsgDetatilModel data, int requestTag) {
    dismissProgressDialog();
    Gson gson=new Gson();
    // data.getData() is serialized back to JSON so it can be parsed again into the list type that
    // matches the tag.
    String json = gson.toJson(data.getData());
    Log.i("pwx"," json-->>"+json);
    switch (requestTag){
      case 1012:
        Type TcontentlistType=new TypeToken<List<MsgDetailContentModel>>(){}.getType();
        List<MsgDetailContentModel> msgModels=gson.fromJson(json,TcontentlistType);
        // An empty list leaves the header as it is.
        if (msgModels == null || msgModels.isEmpty()) {
          break;
        }
        // Only the first entry is used; HFCOUNT feeds the reply count and HZCOUNT over ZHZCOUNT
        // the receipt count, so values 5, 3 and 10 show "(5)" and "(3/10)".
        int HFCOUNT =  msgModels.get(0).getHFCOUNT();
        int HZCOUNT =  msgModels.get(0).getHZCOUNT();
        int ZHZCOUNT =  msgModels.get(0).getZHZCOUNT();
        tv_title.setText(msgModels.get(0).getINFORMTITLE());
        tv_pname.setText(msgModels.get(0).getTEACHERNAME());
        // PUBLISHTIME is parsed with the full timestamp pattern and then reformatted to keep only
        // the yyyy-MM-dd date part.
        Date time= ToolsUtils.parseStringToDate (msgModels.get(0).getPUBLISHTIME(),"yyyy-MM-dd'T'HH:mm:ss");
        String timestr= new SimpleDateFormat("yyyy-MM-dd").format(time);
        tv_ptime.setText(timestr);
        tv_pcontent.setText(msgModels.get(0).getINFORMCONTENT());
        tv_reply_count.setText("(" + HFCOUNT + ")");
        String rstr=HZCOUNT+"/"+ZHZCOUNT;
        tv_receipt_count.setText("(" + rstr + ")");

        // The header load is chained into the reply list, so the reply tab selected by initView is
        // filled once the detail arrives.
        initPresonList("InformReceiptContentList",tag1013);
        break;
      case 1013:
        Type TcontentlistReplyType=new TypeToken<List<MsgDetailReplyListModel>>(){}.getType();
        List<MsgDetailReplyListModel> msgModels1=gson.fromJson(json,TcontentlistReplyType);
        // Each response replaces the adapter, so the list shows only the tab whose response was
        // handled last.
        MsgReleaseReplyListAdapter msgReplyAdapter=new MsgReleaseReplyListAdapter(this,msgModels1);
        lv_list.setAdapter(msgReplyAdapter);
        break;
      case 1014:
        // Receipt rows are parsed into the same model type as replies and differ only in the
        // adapter that shows them.
        Type TcontentlistReceiptType=new TypeToken<List<MsgDetailReplyListModel>>(){}.getType();
        List<MsgDetailReplyListModel> msgModels11=gson.fromJson(json,TcontentlistReceiptType);
        MsgReleaseReceiptListAdapter msgReceiptAdapter=new MsgReleaseReceiptListAdapter(this,msgModels11);
        lv_list.setAdapter(msgReceiptAdapter);
        break;
    }
  }

  /**
   * Errors and failures only close the progress dialog; the screen keeps whatever it already
   * showed.
   */
  @Override
  public void loadDataError(Throwable e, int requestTag) {
    dismissProgressDialog();
  }

  @Override
  public void loadDataFailure(String code, String message, int requestTag) {
    dismissProgressDialog();
  }

  @Override
  public void onClickLeftButton() {
    finish();
  }

  /**
   * Asks for confirmation first; only the negative button's listener sends the delete request, and
   * the positive button's listener does nothing.
   */
  @Override
  public void onClickRightButton() {
    new CustomDialogSecond.Builder(this)
            .setTitle("提示")
            .setTitleColor(R.color.color_ff3a30)
            .setMessage("您确定要删除吗？")
            .setBtnColor(R.color.white)
            .setPositiveButton("取消", new
                    DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {

                      }
                    })
            .setNegativeButton("确定", new
                    DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // The shared map is rebuilt with the delete action, the stored uid and the
                        // notice ID before the request is sent under RequestTag14.
                        Constants.map.clear();
                        Constants.map.put("action", "delInform");
                        Constants.map.put("AccountInfoID", uid);
                        Constants.map.put("InformID",msgModel.getINFORMID());
                        iGetInfoPresenter = new GetInfoPresenterImp(MsgReleaseDetailActivity.this, iGetInfoView);
                        iGetInfoPresenter.getGetInfo(Constants.map, RequestTag14);
                      }
                    })
            .create().show();
  }
  /**
   * Created with the field, so it already exists when deletion is confirmed; it closes the screen
   * on success and ignores progress, errors and failures.
   */
  private IGetInfoView iGetInfoView = new IGetInfoView() {
    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(GetInfoEntity data, int requestTag) {
      finish();
      Toast.makeText(MsgReleaseDetailActivity.this,"刪除成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {

    }
  };

  /**
   * Switches to the reply tab and reloads the list under tag 1013, the same request that follows
   * the header load.
   */
  @OnClick(R.id.ll_reply)
  public void replyList(){
    v_receipt_line.setVisibility(View.GONE);
    v_reply_line.setVisibility(View.VISIBLE);
    tv_txt1.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    tv_txt2.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
    initPresonList("InformReceiptContentList",tag1013);
  }
  /**
   * Switches to the receipt tab and loads the InformReceiptStatus action under tag 1014, which
   * loadDataSuccess shows through the receipt adapter.
   */
  @OnClick(R.id.ll_receipt)
  public void receiptList(){
    v_reply_line.setVisibility(View.GONE);
    v_receipt_line.setVisibility(View.VISIBLE);
    tv_txt1.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
    tv_txt2.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    initPresonList("InformReceiptStatus",tag1014);
  }
}
