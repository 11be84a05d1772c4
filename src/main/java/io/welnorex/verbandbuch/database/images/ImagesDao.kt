/*
 * Room access to image rows grouped by key, type and image index. insertOrUpdate upserts a list by
 * looking up each item's key and index and then either inserting it or overwriting its image. The
 * other methods observe or list the images for a key and type, rename a key, or delete by key.
 */
package io.welnorex.verbandbuch.database.images

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(imagesEntity: ImagesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(imagesEntityList: List<ImagesEntity>)

    suspend fun insertOrUpdate(imagesEntity: List<ImagesEntity>) {
        imagesEntity.forEach {
            // A null backendKey is looked up as the empty string. A match must also share the
            // type, so an item with the same key and index but a different type inserts a new row.
            val exist=getByBackendKey(it.backendKey?:"",it.imageIndex).filter { e -> e.type==it.type }
            // Updating rewrites only the image, so the existing row keeps its id.
            if(exist.isEmpty())  insert(it)
            else updateUnsafeActivityWhereBackendKey(it.type,it.image,it.imageIndex,it.backendKey?:"")
        }
    }

    /**
     * Query that works with backendKey and identifies whether this entry is already in DB, as this is not a backend synced object
     */
    @Query("SELECT * FROM images_table where `key`=:backendKey AND `image_index`=:imageIndex")
    fun getByBackendKey(backendKey : String, imageIndex: Int) : List<ImagesEntity>

    @Query("DELETE FROM images_table")
    suspend fun deleteAll()

    /**
     * Moves every image from oldKey to newKey.
     */
    @Query("UPDATE images_table SET `key`=:newKey WHERE `key`=:oldKey")
    suspend fun updateKey(oldKey: String, newKey: String)

    @Query("UPDATE images_table SET `image`=:image WHERE `type`=:type AND `key`=:backendKey AND `image_index`=:imageIndex")
    suspend fun updateUnsafeActivityWhereBackendKey(type: Int, image: String, imageIndex: Int, backendKey: String)

    @Query("SELECT * FROM images_table where `key`=:key AND type=:type")
    fun getNearAccidentImages(key: String, type: Int) : LiveData<List<ImagesEntity>>

    @Query("SELECT * FROM images_table where `key`=:key AND type=:type")
    fun getNearAccidentImagesList(key: String, type: Int) : List<ImagesEntity>

    @Query("Delete from images_table where `key`=:backendKey")
    suspend fun deleteEntry(backendKey : String)

}
