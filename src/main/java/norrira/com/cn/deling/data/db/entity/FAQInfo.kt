package norrira.com.cn.deling.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 常见问题实体类
 */
@Entity(tableName = "faq_info")
data class FAQInfo(@PrimaryKey
                   var id: Long, var createTime: String,
                   var question: String?, var answer: String?)
