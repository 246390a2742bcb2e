/*
 * Shows a student's answers question by question: the question number, the score against the full
 * marks, whether the question is objective or subjective, and either the text answers or an
 * answer-sheet image. Objective questions (type "1") show the student's answer and the correct
 * answer as text and hide the image. Subjective questions (type "2") show the image loaded with
 * Glide, or a grey placeholder with a title when there is no URL. Tapping the image area opens a
 * large-image viewer over every question's image. The viewer starts at the tapped question's
 * image.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.score.StudentAllTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 学生试题详情页面
 */
public class StudentScoreDetailsAdapter extends RecyclerView.Adapter<StudentScoreDetailsAdapter.StudentHolder> {

    /**
     * The constructor replaces this empty list; it must be non-null, since getItemCount calls
     * size() on it directly.
     */
    private List<StudentAllTestBean> studentAllTestBeen = new ArrayList<>();
    private Context context;
    public StudentScoreDetailsAdapter(Context context, List<StudentAllTestBean> studentAllTestBeen){

        this.context = context;
        this.studentAllTestBeen = studentAllTestBeen;
    }

    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StudentHolder(LayoutInflater.from(context).inflate(R.layout.studentalltest_item,parent,false));
    }


    @Override
    public void onBindViewHolder(StudentHolder holder, final int position) {

        // 题号
        holder.mcount_ti.setText("第" + studentAllTestBeen.get(position).getItemID() + "题");
        // 得分
        if ("0".equals(studentAllTestBeen.get(position).getFullscore())) {
            // A full score of "0" hides both score texts, so the question shows no marks at all.
            holder.mscore_ti.setVisibility(View.GONE);
            holder.mscore_all.setVisibility(View.GONE);
        } else {
            holder.mscore_ti.setVisibility(View.VISIBLE);
            holder.mscore_all.setVisibility(View.VISIBLE);
            // E.g. a score of "3" with full marks of "5" shows "3分/" followed by "共5分".
            holder.mscore_ti.setText(studentAllTestBeen.get(position).getScore() + "分/");
            holder.mscore_all.setText("共" + studentAllTestBeen.get(position).getFullscore() + "分");
        }

        // 图片
        if ("1".equals(studentAllTestBeen.get(position).getType())) {//客观题
            // An objective question has no image or title. Every other type goes through the image
            // branch below.
            holder.mimg_ti.setVisibility(View.GONE);
            holder.mtitle.setVisibility(View.GONE);
        } else {//主观题
            holder.mimg_ti.setVisibility(View.VISIBLE);
            holder.mtitle.setVisibility(View.GONE);

            // No image URL: the image area and the title stay visible over a grey background, in
            // place of a picture.
            if (TextUtils.isEmpty(studentAllTestBeen.get(position).getImageUrl())) {
                holder.mimg_ti.setVisibility(View.VISIBLE);
                holder.mtitle.setVisibility(View.VISIBLE);
                //加载图片
                Glide.with(context).load("").centerCrop().into(holder.mimg_ti);
                holder.mimg_ti.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5)); // 不下载图片时背景颜色
            } else {
                // With a URL the background is made transparent, so the grey left by a recycled
                // placeholder row does not show through.
                holder.mimg_ti.setBackgroundColor(context.getResources().getColor(R.color.tran)); // 背景颜色透明
                holder.mcount_ti.setVisibility(View.VISIBLE);
                //加载图片
                Glide.with(context).load(studentAllTestBeen.get(position).getImageUrl()).centerCrop().into(holder.mimg_ti);
                holder.mtitle.setVisibility(View.GONE);

            }
        }
        // Only types "1" and "2" set the label. Any other type leaves the text the view already
        // had.
        if ("1".equals(studentAllTestBeen.get(position).getType())) {
            holder.mtype_ti.setText("(客观题)");
        }
        if ("2".equals(studentAllTestBeen.get(position).getType())) {
            holder.mtype_ti.setText("(主观题)");
        }

        // Answer texts are shown only for objective questions, and each one only when it is
        // non-empty.
        if ("1".equals(studentAllTestBeen.get(position).getType())) {
            if (TextUtils.isEmpty(studentAllTestBeen.get(position).getAnswer())) {
                holder.manswer.setVisibility(View.GONE);

            } else {
                holder.manswer.setVisibility(View.VISIBLE);
                holder.manswer.setText("考生答案：" + studentAllTestBeen.get(position).getAnswer());
            }

            if (TextUtils.isEmpty(studentAllTestBeen.get(position).getCorrectAnswer())) {
                holder.mCorrectAnswer.setVisibility(View.GONE);

            } else {
                holder.mCorrectAnswer.setVisibility(View.VISIBLE);
                holder.mCorrectAnswer.setText("正确答案：" + studentAllTestBeen.get(position).getCorrectAnswer());

            }
        } else {//主观题

            // Subjective questions never show text answers; the image stands for the answer.
            holder.manswer.setVisibility(View.GONE);
            holder.mCorrectAnswer.setVisibility(View.GONE);


        }
        //大图查看
        holder.mImage_Click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Taps on a question without an image do nothing, so the viewer never opens on a
                // missing picture.
                if(!TextUtils.isEmpty(studentAllTestBeen.get(position).getImageUrl())){

                    List<String> stringList =new ArrayList<String>();
                    int imageId=0;
                    stringList.clear();
                    // Collects the URLs of every question that has an image, in list order,
                    // skipping the empty ones.
                    for (int i=0;i<studentAllTestBeen.size();i++){
                        if(! TextUtils.isEmpty(studentAllTestBeen.get(i).getImageUrl())){
                            stringList.add(studentAllTestBeen.get(i).getImageUrl());
                        }
                    }

                // Finds where the tapped URL sits in that list; with duplicate URLs the last match
                // wins. E.g. URLs [a, empty, b, c] give [a, b, c], and tapping the item with c
                // gives imageId 2.
                for (int i=0;i<stringList.size();i++){
                    if(stringList.get(i).equals(studentAllTestBeen.get(position).getImageUrl())){
                        imageId=i;
                    }
                }
                    // Hands the start index and the URL list to the shared viewer helper.
                    AppUtils.onLooKBigIMG(imageId,stringList,1,context);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return studentAllTestBeen.size();
    }

    /**
     * Looks each view up once when the holder is created, so binding only sets text, visibility
     * and images.
     */
    class StudentHolder extends RecyclerView.ViewHolder {

        TextView mcount_ti,mscore_ti,mscore_all,mtitle,mtype_ti,manswer,mCorrectAnswer;
        ImageView mimg_ti;
        FrameLayout mImage_Click;
        public StudentHolder(View itemView) {
            super(itemView);

            mcount_ti =(TextView)itemView.findViewById(R.id.count_ti);
            mscore_ti =(TextView)itemView.findViewById(R.id.score_ti);
            mimg_ti=(ImageView) itemView.findViewById(R.id.img_ti);
            mscore_all=(TextView) itemView.findViewById(R.id.score_all);
            mtitle=(TextView) itemView.findViewById(R.id.title_details);
            mImage_Click =(FrameLayout) itemView.findViewById(R.id.Image_Click);
            mtype_ti=(TextView)itemView.findViewById(R.id.type_ti);
            manswer=(TextView)itemView.findViewById(R.id.answer);
            mCorrectAnswer=(TextView)itemView.findViewById(R.id.CorrectAnswer);
        }

    }
}
