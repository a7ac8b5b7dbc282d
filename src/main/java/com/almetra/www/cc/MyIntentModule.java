/*
 * Exposes native actions to React Native under the module name "IntentModule": opening the video
 * player or any activity by class name, reading the current activity's "data" extra, listing which
 * course sections already have download records, and queueing section downloads. Each method runs
 * from a JS call. The page-opening methods need a current activity and do nothing without one. The
 * data methods report through the success and error callbacks passed from JS. Download records are
 * read through DataSet and written through DownloadController, so queryAlreadyDownVideo reflects
 * what doDownVideo has inserted.
 */
package com.almetra.www.cc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.almetra.www.cc.database.DataSet;
import com.almetra.www.cc.download.DownloadController;
import com.almetra.www.cc.entitys.DownloadInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyIntentModule extends ReactContextBaseJavaModule {

    public MyIntentModule(ReactApplicationContext reactContext) { super(reactContext); }

    @Override
    public String getName() { return "IntentModule"; }

    //打开视频播放页面
    @ReactMethod
    public void toFullPlayViewController(String videoId) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                // The player receives the fixed string "uid" as uid and the string "true", not a
                // boolean, as onLine, alongside the videoId from JS.
                Intent intent = new Intent(currentActivity,PlayLocationVideoActivity.class);
                intent.putExtra("uid","uid");
                intent.putExtra("videoId",videoId);
                intent.putExtra("onLine","true");
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // This method takes no callbacks, so any failure, such as an activity not declared in
            // the manifest, reaches JS as a thrown bridge exception.
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }

    //按类名打开页面，并传入downloadMode
    @ReactMethod
    public void startActivityFromJS(String className,String downloadMode) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                // className must be fully qualified; an unknown name throws
                // ClassNotFoundException, which is rethrown to JS below.
                Class<?> activityClass = Class.forName(className);
                Intent mIntent = new Intent(currentActivity, activityClass);
                // downloadMode is parsed to an int, so "2" is passed as 2; a non-numeric string
                // throws NumberFormatException before any activity starts.
                mIntent.putExtra("downloadMode",Integer.parseInt(downloadMode));
                currentActivity.startActivity(mIntent);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }

    //获取页面Intent中传入的data
    @ReactMethod
    public void dataToJS(Callback callback, Callback errorCallback) {
        try {
            Activity currentActivity = getCurrentActivity();
            // With no current activity this line throws, and the exception message goes to
            // errorCallback instead of callback.
            Intent intent = currentActivity.getIntent();
            String userId = intent.getStringExtra("data");
            // An absent or empty extra is replaced by the text "没有数据", so callback never receives
            // an empty string.
            if (TextUtils.isEmpty(userId)) userId = "没有数据";
            callback.invoke(userId);
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage());
        }
    }

    /**
     * 查询课程已有下载记录的小节id  传递到RN上  类型1的小节id#类型2的小节id
     */
    @ReactMethod
    public void queryAlreadyDownVideo(String courseId, Callback callback,Callback errorCallback) {
        try{
            String courseBack = "";
            String courseMp3Back = "";
            // Type 1 records form the part of the result before "#", and type 2 records the part
            // after it.
            List<DownloadInfo> downloadInfos = DataSet.getDownloadInfos("",courseId, 1);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                String courseBackOne = "";
                for (DownloadInfo downloadInfo : downloadInfos) {
                    courseBackOne += downloadInfo.getSectionId() + ",";
                }
                // The trailing comma is removed by turning commas into spaces, trimming, and
                // turning spaces back: ids a and b give "a,b,", then "a b ", then "a b", and
                // finally "a,b".
                courseBackOne = courseBackOne.replace(",", " ").trim();
                courseBack = courseBackOne.replace(" ", ",");
            }
            List<DownloadInfo> downloadInfos2 = DataSet.getDownloadInfos("",courseId, 2);
            if (downloadInfos2 != null && downloadInfos2.size() > 0) {
                String courseMp3BackOne = "";
                for (DownloadInfo downloadInfo : downloadInfos2) {
                    courseMp3BackOne += downloadInfo.getSectionId() + ",";
                }
                courseMp3BackOne = courseMp3BackOne.replace(",", " ").trim();
                courseMp3Back = courseMp3BackOne.replace(" ", ",");
            }
            // With no records of either type the result is just "#"; with only a type 2 id c it is
            // "#c".
            callback.invoke(courseBack + "#" + courseMp3Back);
        }catch (Exception e){
            // Errors are reported as an empty string, so JS cannot see the cause.
            errorCallback.invoke("");
        }
    }

    /**
     * 视频下载
     * @param courseId 课程id
     * @param courseName 课程名字
     * @param userId 用户id
     * @param parentSort 大节排序
     * @param sections 数据  视频名字 #video# 视频id #video# 视频封面 #video# 视频排序 , 视频名字 #video# 视频id #video# 视频封面 #video# 视频排序 ,
     * @param downloadMode  下载类型
     * @param callback  成功
     * @param errorCallback 错误
     */
    @ReactMethod
    public void doDownVideo(String courseId, String courseName,String userId,String parentSort,String sections,String downloadMode,Callback callback, Callback errorCallback) {
        try{
            int definition = DWIjkMediaPlayer.NORMAL_DEFINITION;
            // An empty sections string still splits into one empty element, which then fails at
            // split[1] and ends in errorCallback.
            String[] sectionsArray = sections.split(",");
            int insertCount = 0;
            int totalCount = 0;
            if(sectionsArray != null && sectionsArray.length > 0){
                String sectionName;String sectionId;String videoCover;String sort;
                for (String section : sectionsArray) {
                    // Each entry needs four fields in the order name, id, cover, sort, for example
                    // "Intro#video#v1#video#c.jpg#video#1"; fewer fields throw
                    // ArrayIndexOutOfBoundsException.
                    String[] split = section.split("#video#");
                    sectionName = split[0];
                    sectionId = split[1];
                    videoCover = split[2];
                    sort = split[3];
                    // parentSort, sort and downloadMode must be numeric strings; a parse failure
                    // aborts the loop, but records inserted for earlier entries stay inserted.
                    DownloadInfo downloadInfo = new DownloadInfo("",courseId, sectionId, sectionName, courseName, videoCover, userId,Integer.parseInt(downloadMode), 100, definition,Integer.parseInt(parentSort),Integer.parseInt(sort), 0, 0, new Date());
//                    若存在下载记录，则不下载
                    if(DataSet.hasDownloadInfo(downloadInfo)){
                    }else{
                        DownloadController.insertDownloadInfo(downloadInfo,"");
                        insertCount++;
                    }
                    totalCount++;
                }
                // Reports "已加入下载列表啊" if at least one entry was new, and "文件已存在" only when every
                // entry already had a record.
                if(insertCount > 0){
                    callback.invoke("已加入下载列表啊");
                }else{
                    if(totalCount > 0){
                        callback.invoke("文件已存在");
                    }
                }
            }
        }catch (Exception e){
            errorCallback.invoke("加入下载列表失败");
        }
    }
}
