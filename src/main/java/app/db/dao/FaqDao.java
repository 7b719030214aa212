package app.db.dao;

import androidx.lifecycle.LiveData;

import norrira.com.cn.deling.data.db.entity.FAQInfo;

import java.util.List;

import o2.b0_2;
import o2.u_2;

/**
 * 数据库操作----常见问题
 */
@o2.d_2
public interface FaqDao {

    /**
     * The implementation's SQL uses INSERT OR REPLACE, so a FAQ with an existing id overwrites the
     * stored one.
     */
    @u_2(onConflict = 1)
    void insertAll(@aa.d_2 List<FAQInfo> faq_infos);

    /**
     * LiveData Query.
     */
    @aa.d_2
    @b0_2("SELECT * FROM faq_info")
    LiveData<List<FAQInfo>> getAllLive();

    @aa.d_2
    @b0_2("SELECT * FROM faq_info")
    List<FAQInfo> getAll();

    @b0_2("SELECT Count(1) FROM faq_info")
    int count();

    /**
     * Matches a question containing str anywhere. Any % or _ inside str also acts as a wildcard.
     */
    @aa.d_2
    @b0_2("SELECT * FROM faq_info WHERE question like '%' || :str || '%'")
    LiveData<List<FAQInfo>> searchByQuestion(@aa.d_2 String str);



    /**
     * This clears area_message, not faq_info, and removes the rows of all users.
     */
    @b0_2("DELETE FROM area_message")
    void deleteAllAreaMessages();
}
