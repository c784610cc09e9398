/*
 * Turns the learning-center bean into a vertical list of up to two rows, audio first and then
 * video. Each present DTO is serialized to JSON with Gson and stored in its own map under the key
 * "audio" or "video". The map and a matching type string are then added to parallel lists, so
 * index i of typeList names the row at index i of resourcesList. AudioHolder reads the "audio" key
 * and parses it back.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.LearningCenterAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.LearningCenterData;
import com.soldavik.saas.bean.home.LearningCenterDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningCenterHolder extends SHomeBaseViewHolder {
    private RecyclerView mRvHomeLearningCenterList;
    private LearningCenterData mDataBean;
    /**
     * Reused across binds. Each put overwrites the map's single key, so a map never holds more
     * than one entry.
     */
    private Map<String, String> audioMap, videoMap;
    private List<Map> resourcesList;
    private List<String> typeList;

    public LearningCenterHolder(@NonNull View itemView) {
        super(itemView);
        audioMap = new HashMap<>();
        videoMap = new HashMap<>();
        resourcesList = new ArrayList<>();
        typeList = new ArrayList<>();
        mRvHomeLearningCenterList = itemView.findViewById(R.id.rv_home_learning_center_list);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean dataBean) {
        mDataBean = (LearningCenterData) dataBean;
        if (mDataBean == null) {
            return;
        }
        if (mDataBean.getData() == null) {
            return;
        }
        // Clearing both lists first keeps a rebind from adding duplicate rows.
        if (resourcesList != null && resourcesList.size() > 0) {
            resourcesList.clear();
        }
        if (typeList != null && typeList.size() > 0) {
            typeList.clear();
        }
        // 音频数据
        LearningCenterDataBean.AudioDTO audio = mDataBean.getData().getAudio();
        if (audio != null) {
            // Example: with audio set and video null, typeList is ["audio"] and resourcesList
            // holds one map, giving one row.
            String strAudio = new Gson().toJson(audio);
            audioMap.put("audio", strAudio);
            typeList.add("audio");
            resourcesList.add(audioMap);
        }
        // 视频数据
        LearningCenterDataBean.VideoDTO video = mDataBean.getData().getVideo();
        if (video != null) {
            String strVideo = new Gson().toJson(video);
            videoMap.put("video", strVideo);
            typeList.add("video");
            resourcesList.add(videoMap);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHomeLearningCenterList.setLayoutManager(linearLayoutManager);
        // The adapter is given this holder's own list instances, which the next bind clears and
        // refills.
        LearningCenterAdapter learningCenterAdapter = new LearningCenterAdapter(context, resourcesList, typeList);
        mRvHomeLearningCenterList.setAdapter(learningCenterAdapter);
    }
}
