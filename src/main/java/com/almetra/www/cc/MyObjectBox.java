package com.almetra.www.cc;

import com.almetra.www.cc.data.VideoPosition_;
import com.almetra.www.cc.entitys.DownloadInfo_;
import com.almetra.www.cc.entitys.UploadInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * ObjectBox model for DownloadInfo, UploadInfo and VideoPosition; builder() registers the
 * generated entity classes over this model.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(UploadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must name the highest entity id and its uid. Here that is VideoPosition (3), which must
        // match the id set in buildEntityVideoPosition.
        modelBuilder.lastEntityId(3, 8655740476254171368L);
        // Zero because no indexes or relations are declared.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityDownloadInfo(modelBuilder);
        buildEntityUploadInfo(modelBuilder);
        buildEntityVideoPosition(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityDownloadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // Each id/uid pair identifies the entity or property in existing database files. The uid
        // of a kept entity or property must not change. lastPropertyId (17) must equal the id and
        // uid of "sort", the highest property.
        entityBuilder.id(1, 2334264647795788949L).lastPropertyId(17, 6381347084473343750L);
        entityBuilder.flags(1);
        // Type 6 is long; flag 1 marks this as the object id.
        entityBuilder.property("id", 6).id(1, 1330569678248202147L).flags(1);
        entityBuilder.property("videoId", 9 /* String */).id(2, 6353205843916647605L);
        entityBuilder.property("format", 9 /* String */).id(3, 4776453520054908931L);
        // flags(4) appears only on int, long and boolean properties; String and Date properties
        // carry no flags.
        entityBuilder.property("downloadMode", 5 /* int */).id(4, 8694485147486280747L).flags(4);
        entityBuilder.property("videoCover", 9 /* String */).id(5, 1984601892309318100L);
        entityBuilder.property("start", 6 /* long */).id(6, 8271465420705013638L).flags(4);
        entityBuilder.property("end", 6 /* long */).id(7, 8628248089939767738L).flags(4);
        entityBuilder.property("status", 5 /* int */).id(8, 295155874151677854L).flags(4);
        entityBuilder.property("createTime", 10 /* Date */).id(9, 1677678277936310405L);
        entityBuilder.property("definition", 5 /* int */).id(10, 7397685138872674039L).flags(4);
        entityBuilder.property("courseId", 9 /* String */).id(11, 8646618616502256903L);
        entityBuilder.property("courseName", 9 /* String */).id(12, 3302473379838348472L);
        entityBuilder.property("sectionId", 9 /* String */).id(13, 6148531889739659973L);
        entityBuilder.property("sectionName", 9 /* String */).id(14, 1158614861841113169L);
        entityBuilder.property("userId", 9 /* String */).id(15, 4727284731784425952L);
        entityBuilder.property("parentSort", 5 /* int */).id(16, 4212799270332436738L).flags(4);
        entityBuilder.property("sort", 5 /* int */).id(17, 6381347084473343750L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUploadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UploadInfo");
        // 24 properties, so the last property id matches "expectWidth".
        entityBuilder.id(2, 5340073558379011001L).lastPropertyId(24, 4715847286673209118L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4636549350791280732L).flags(1);
        entityBuilder.property("uploadId", 9 /* String */).id(2, 3287881892314276157L);
        entityBuilder.property("start", 6 /* long */).id(3, 7805303670046495075L).flags(4);
        entityBuilder.property("end", 6 /* long */).id(4, 6914424486834914037L).flags(4);
        entityBuilder.property("status", 5 /* int */).id(5, 8798845539254344106L).flags(4);
        entityBuilder.property("progress", 5 /* int */).id(6, 2621615497158956273L).flags(4);
        entityBuilder.property("title", 9 /* String */).id(7, 6974392137900015547L);
        entityBuilder.property("tag", 9 /* String */).id(8, 6088136613494925462L);
        entityBuilder.property("desc", 9 /* String */).id(9, 8588592553897166447L);
        entityBuilder.property("filePath", 9 /* String */).id(10, 4443781635096673279L);
        entityBuilder.property("videoCoverPath", 9 /* String */).id(11, 7150273347337072458L);
        entityBuilder.property("categoryId", 9 /* String */).id(12, 5773097282008212580L);
        entityBuilder.property("uploadOrResume", 9 /* String */).id(13, 9033847037192849292L);
        entityBuilder.property("videoId", 9 /* String */).id(14, 3196871449101807213L);
        entityBuilder.property("server", 9 /* String */).id(15, 6022220072326897431L);
        entityBuilder.property("servicetype", 9 /* String */).id(16, 1996810327134769727L);
        entityBuilder.property("creationTime", 9 /* String */).id(17, 2203028118787322555L);
        entityBuilder.property("priority", 9 /* String */).id(18, 6964016889051253685L);
        entityBuilder.property("fileName", 9 /* String */).id(19, 6509190241190143467L);
        entityBuilder.property("encodetype", 9 /* String */).id(20, 7112935922336793702L);
        entityBuilder.property("md5", 9 /* String */).id(21, 842202644106529527L);
        entityBuilder.property("fileByteSize", 9 /* String */).id(22, 2666908760078549879L);
        entityBuilder.property("isCrop", 1 /* boolean */).id(23, 7699123076602737211L).flags(4);
        entityBuilder.property("expectWidth", 5 /* int */).id(24, 4715847286673209118L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityVideoPosition(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoPosition");
        // The same rule applies here with 3 properties; the entity id and uid also serve as the
        // model's lastEntityId.
        entityBuilder.id(3, 8655740476254171368L).lastPropertyId(3, 8857090116467235295L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2221831425440697465L).flags(1);
        entityBuilder.property("videoId", 9 /* String */).id(2, 3516208590011802458L);
        entityBuilder.property("position", 5 /* int */).id(3, 8857090116467235295L).flags(4);
        entityBuilder.entityDone();
    }
}
