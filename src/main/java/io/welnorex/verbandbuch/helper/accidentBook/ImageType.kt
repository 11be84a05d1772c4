/*
 * Image categories with integer ids; only NEAR_ACCIDENT, id 1, exists, and from throws for any
 * other id.
 */
package io.welnorex.verbandbuch.helper.accidentBook

enum class ImageType {

    NEAR_ACCIDENT{
    override val id: Int
        get() =  1
},

    ;

    abstract val id: Int

    companion object {
        fun from(findValue:Int):ImageType = ImageType.values().first{it.id == findValue}
    }
}
