/*
 * Maps one article category to a row of the Article_Classification table through OrmLite and lets
 * it be passed in a Parcel; rows can also be built from a protobuf category.
 */
package com.elvetor.module.data.bean.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elvetor.module.data.protobuf.article.PBArticleCategory;

/**
 * 声明文章分类对应的表
 */
@DatabaseTable(tableName = "Article_Classification")
public class ArticleClassificationDbBean implements Parcelable {

    /**
     * id is the primary key and name must be unique in the table, so two categories with the same
     * name cannot both be stored.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int sort;
    @DatabaseField(unique = true)
    private String name;

    /**
     * OrmLite needs this no-argument constructor to create rows when reading from the table.
     */
    public ArticleClassificationDbBean() {

    }

    /**
     * Copies only id and name, so sort keeps 0.
     */
    public ArticleClassificationDbBean(PBArticleCategory pb) {
        this.id = pb.id;
        this.name = pb.name;
    }

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(final int sort) {
        this.sort = sort;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, sort, name, and the Parcel constructor must read them back in
        // this same order.
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        dest.writeString(this.name);
    }

    protected ArticleClassificationDbBean(Parcel in) {
        this.id = in.readInt();
        this.sort = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ArticleClassificationDbBean> CREATOR = new Parcelable.Creator<ArticleClassificationDbBean>() {
        @Override
        public ArticleClassificationDbBean createFromParcel(Parcel source) {
            return new ArticleClassificationDbBean(source);
        }

        @Override
        public ArticleClassificationDbBean[] newArray(int size) {
            return new ArticleClassificationDbBean[size];
        }
    };
}
