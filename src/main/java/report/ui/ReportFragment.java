/*
 * Lets the user pick up to three of ten report reasons and submit them for one piece of content.
 * Each reason's click handler toggles its id string in selectedReasons and then calls
 * updateCommitButton, so the commit button's selected state shows whether anything is picked. The
 * commit handler joins the ids into a comma-separated string and sends it with the content id and
 * type read from the fragment arguments. The screen closes only after the request succeeds.
 */
package report.ui;

import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.account.verify.AccountApi;
import app.account.verify.LayoutIds;
import app.account.verify.ResourceIds;
import app.account.verify.StringRes;
import app.live.BaseFragment;
import app.common.ApiCall;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment {


    public BaseImageView backButton;
    public BaseTextView reasonView1;
    public BaseTextView reasonView2;
    public BaseTextView reasonView3;
    public BaseTextView reasonView4;
    public BaseTextView reasonView5;
    public BaseTextView reasonView6;
    public BaseTextView reasonView7;
    public BaseTextView reasonView8;
    public BaseTextView reasonView9;
    public BaseTextView reasonView10;
    public BaseTextView commitButton;
    /**
     * Holds reason ids "1" to "10" in the order they were picked. The contains check before each
     * add keeps them unique, and the size check keeps the list at three entries or fewer.
     */
    public List<String> selectedReasons = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up once here. The handlers below read these fields when clicked, so
        // this lookup must run before any click.
        backButton = view.findViewById(ResourceIds.report_head_back);
        reasonView1 = view.findViewById(ResourceIds.report_reason1);
        reasonView2 = view.findViewById(ResourceIds.report_reason2);
        reasonView3 = view.findViewById(ResourceIds.report_reason3);
        reasonView4 = view.findViewById(ResourceIds.report_reason4);
        reasonView5 = view.findViewById(ResourceIds.report_reason5);
        reasonView6 = view.findViewById(ResourceIds.report_reason6);
        reasonView7 = view.findViewById(ResourceIds.report_reason7);
        reasonView8 = view.findViewById(ResourceIds.report_reason8);
        reasonView9 = view.findViewById(ResourceIds.report_reason9);
        reasonView10 = view.findViewById(ResourceIds.report_reason10);
        commitButton = view.findViewById(ResourceIds.report_commit);

        // Closes the screen without sending the picked reasons.
        backButton.setOnClickListener(v -> {
            finishActivity();
        });

        // Each reason toggles on click; at most three reasons can be selected
        reasonView1.setOnClickListener(v->{
            // A click on a reason that is already picked always deselects it, even at the limit.
            // remove("1") takes a String, so it removes by value, not by index.
            if(selectedReasons.contains("1")){
                v.setSelected(false);
                selectedReasons.remove("1");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("1");
            }
            updateCommitButton();
        });

        reasonView2.setOnClickListener(v->{
            if(selectedReasons.contains("2")){
                v.setSelected(false);
                selectedReasons.remove("2");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("2");
            }
            updateCommitButton();
        });

        reasonView3.setOnClickListener(v->{
            if(selectedReasons.contains("3")){
                v.setSelected(false);
                selectedReasons.remove("3");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("3");
            }
            updateCommitButton();
        });

        reasonView4.setOnClickListener(v->{
            if(selectedReasons.contains("4")){
                v.setSelected(false);
                selectedReasons.remove("4");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("4");
            }
            updateCommitButton();
        });

        reasonView5.setOnClickListener(v->{
            if(selectedReasons.contains("5")){
                v.setSelected(false);
                selectedReasons.remove("5");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("5");
            }
            updateCommitButton();
        });

        reasonView6.setOnClickListener(v->{
            if(selectedReasons.contains("6")){
                v.setSelected(false);
                selectedReasons.remove("6");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("6");
            }
            updateCommitButton();
        });

        reasonView7.setOnClickListener(v->{
            if(selectedReasons.contains("7")){
                v.setSelected(false);
                selectedReasons.remove("7");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("7");
            }
            updateCommitButton();
        });

        reasonView8.setOnClickListener(v->{
            if(selectedReasons.contains("8")){
                v.setSelected(false);
                selectedReasons.remove("8");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("8");
            }
            updateCommitButton();
        });

        reasonView9.setOnClickListener(v->{
            if(selectedReasons.contains("9")){
                v.setSelected(false);
                selectedReasons.remove("9");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("9");
            }
            updateCommitButton();
        });

        reasonView10.setOnClickListener(v->{
            // The id here is the two-character string "10", so it joins like any other id, as in
            // "2,10,7".
            if(selectedReasons.contains("10")){
                v.setSelected(false);
                selectedReasons.remove("10");
            }
            else if(selectedReasons.size()<3){
                v.setSelected(true);
                selectedReasons.add("10");
            }
            updateCommitButton();
        });

        commitButton.setOnClickListener(v->{
            // An empty list makes the click do nothing. updateCommitButton only marks the button
            // selected and never disables it, so this check is what prevents an empty report.
            if(selectedReasons.size()>0){
                // Joins the ids in pick order with no trailing comma: picking 7, then 2, then 10
                // gives "7,2,10".
                StringBuilder tmp = new StringBuilder();
                tmp.append(selectedReasons.get(0));
                for(int i=1;i<selectedReasons.size();i++){
                    tmp.append(",").append(selectedReasons.get(i));
                }
                // getArguments() must be non-null at click time. A missing key yields null for the
                // id or type, which is passed on unchanged. The fourth argument is always null.
                ApiCall.request(AccountApi.service.reportContent(getArguments().getString("key_content_id"),getArguments().getString("key_content_type"),tmp.toString(),null)
                ).subscribe(response->{
                    // Only success closes the screen. On failure the selection is kept, so another
                    // tap on commit resends the same reasons.
                    d0.c(StringRes.report_commit_success);
                    finishActivity();
                },throwable->{
                    d0.c(StringRes.report_commit_failure);
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.report_layout;
    }

    /**
     * Reflects only whether the list is empty: one to three picks marks the button selected, and
     * zero picks unselects it.
     */
    public final void updateCommitButton() {
        if(selectedReasons.size()>0){
            commitButton.setSelected(true);
        }
        else{
            commitButton.setSelected(false);
        }
    }
}
