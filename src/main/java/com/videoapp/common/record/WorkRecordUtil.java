package com.videoapp.common.record;

import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;

/**
 * Drafts: what "save" keeps when an editor is left.
 */
public class WorkRecordUtil {

    /**
     * Keeps a draft of the given type, newest first.
     */
    public static void saveRecord(String path, int type) {
        java.util.List<MyWorkEntity> drafts = JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class);
        drafts.add(0, new MyWorkEntity(path, type, System.currentTimeMillis()));
        SpUtils.saveDraftList(JsonUtils.toJson(drafts));
    }
}
