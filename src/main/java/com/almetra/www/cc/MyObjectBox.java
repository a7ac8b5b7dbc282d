/*
 * Builds the ObjectBox data model in code and returns a BoxStoreBuilder that knows the three
 * stored entities: download records, upload records and per-video positions. builder() first
 * serializes the model through getModel(), which defines each entity with its numbered properties.
 * It then registers each entity's generated meta class so the store can map objects onto that
 * model. Callers finish the store by building the returned builder. Each entity and property id is
 * paired with a long uid, and these must stay stable because ObjectBox uses them to match data
 * already on disk with the current model.
 */
package com.almetra.www.cc;

import com.almetra.www.cc.data.VideoPosition_;
import com.almetra.www.cc.entitys.DownloadInfo_;
import com.almetra.www.cc.entitys.UploadInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The builder is constructed from the serialized model, so getModel() runs before any
        // entity meta class is registered.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(UploadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must name the highest entity defined below, here VideoPosition with
        // id 3 and the same uid; a new entity would take id 4 and update this call.
        modelBuilder.lastEntityId(3, 8655740476254171368L);
        // Index and relation ids stay at zero because no entity below declares an index or a
        // relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityDownloadInfo(modelBuilder);
        buildEntityUploadInfo(modelBuilder);
        buildEntityVideoPosition(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityDownloadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // lastPropertyId repeats the id and uid of sort, the highest-numbered property of this
        // entity; a new property would take id 18 and move this value with it.
        entityBuilder.id(1, 2334264647795788949L).lastPropertyId(17, 6381347084473343750L);
        // With this flag ObjectBox creates objects through the no-argument constructor and then
        // fills their fields, so DownloadInfo needs such a constructor.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The Long property flagged ID is the store-assigned key of each record.
        entityBuilder.property("id", PropertyType.Long).id(1, 1330569678248202147L).flags(PropertyFlags.ID);
        entityBuilder.property("videoId", PropertyType.String).id(2, 6353205843916647605L);
        entityBuilder.property("format", PropertyType.String).id(3, 4776453520054908931L);
        // NOT_NULL appears only on int, long and boolean properties; String and Date properties
        // carry no flags.
        entityBuilder.property("downloadMode", PropertyType.Int).id(4, 8694485147486280747L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("videoCover", PropertyType.String).id(5, 1984601892309318100L);
        entityBuilder.property("start", PropertyType.Long).id(6, 8271465420705013638L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("end", PropertyType.Long).id(7, 8628248089939767738L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.Int).id(8, 295155874151677854L).flags(PropertyFlags.NOT_NULL);
        // createTime is the only Date property of DownloadInfo and, like the String properties,
        // carries no NOT_NULL flag.
        entityBuilder.property("createTime", PropertyType.Date).id(9, 1677678277936310405L);
        entityBuilder.property("definition", PropertyType.Int).id(10, 7397685138872674039L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("courseId", PropertyType.String).id(11, 8646618616502256903L);
        entityBuilder.property("courseName", PropertyType.String).id(12, 3302473379838348472L);
        entityBuilder.property("sectionId", PropertyType.String).id(13, 6148531889739659973L);
        entityBuilder.property("sectionName", PropertyType.String).id(14, 1158614861841113169L);
        entityBuilder.property("userId", PropertyType.String).id(15, 4727284731784425952L);
        entityBuilder.property("parentSort", PropertyType.Int).id(16, 4212799270332436738L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sort", PropertyType.Int).id(17, 6381347084473343750L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityUploadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UploadInfo");
        // UploadInfo's highest property is expectWidth with id 24, which this lastPropertyId
        // matches.
        entityBuilder.id(2, 5340073558379011001L).lastPropertyId(24, 4715847286673209118L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4636549350791280732L).flags(PropertyFlags.ID);
        entityBuilder.property("uploadId", PropertyType.String).id(2, 3287881892314276157L);
        entityBuilder.property("start", PropertyType.Long).id(3, 7805303670046495075L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("end", PropertyType.Long).id(4, 6914424486834914037L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.Int).id(5, 8798845539254344106L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("progress", PropertyType.Int).id(6, 2621615497158956273L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(7, 6974392137900015547L);
        entityBuilder.property("tag", PropertyType.String).id(8, 6088136613494925462L);
        entityBuilder.property("desc", PropertyType.String).id(9, 8588592553897166447L);
        entityBuilder.property("filePath", PropertyType.String).id(10, 4443781635096673279L);
        entityBuilder.property("videoCoverPath", PropertyType.String).id(11, 7150273347337072458L);
        entityBuilder.property("categoryId", PropertyType.String).id(12, 5773097282008212580L);
        entityBuilder.property("uploadOrResume", PropertyType.String).id(13, 9033847037192849292L);
        entityBuilder.property("videoId", PropertyType.String).id(14, 3196871449101807213L);
        entityBuilder.property("server", PropertyType.String).id(15, 6022220072326897431L);
        entityBuilder.property("servicetype", PropertyType.String).id(16, 1996810327134769727L);
        // Values such as creationTime, priority and fileByteSize are stored as strings, so any
        // numeric use needs conversion by the caller.
        entityBuilder.property("creationTime", PropertyType.String).id(17, 2203028118787322555L);
        entityBuilder.property("priority", PropertyType.String).id(18, 6964016889051253685L);
        entityBuilder.property("fileName", PropertyType.String).id(19, 6509190241190143467L);
        entityBuilder.property("encodetype", PropertyType.String).id(20, 7112935922336793702L);
        entityBuilder.property("md5", PropertyType.String).id(21, 842202644106529527L);
        entityBuilder.property("fileByteSize", PropertyType.String).id(22, 2666908760078549879L);
        // isCrop is the only Bool property in the model, and its NOT_NULL flag means it always
        // holds a value.
        entityBuilder.property("isCrop", PropertyType.Bool).id(23, 7699123076602737211L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("expectWidth", PropertyType.Int).id(24, 4715847286673209118L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityVideoPosition(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoPosition");
        // This uid is the same one passed to lastEntityId, which ties that call to this entity.
        entityBuilder.id(3, 8655740476254171368L).lastPropertyId(3, 8857090116467235295L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2221831425440697465L).flags(PropertyFlags.ID);
        entityBuilder.property("videoId", PropertyType.String).id(2, 3516208590011802458L);
        // position is flagged NOT_NULL, so each record pairs a videoId with an int value.
        entityBuilder.property("position", PropertyType.Int).id(3, 8857090116467235295L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
}
