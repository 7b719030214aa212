package app.db.dao;

import norrira.com.cn.deling.data.db.entity.OpenDoorRecord;

import java.util.List;

import o2.b0_2;
import o2.u_2;

/**
 * 数据库操作---开门记录
 */
@o2.d_2
public interface OpenDoorRecordDao {

    /**
     * Uses the same conflict constant as FaqDao.insertAll.
     */
    @u_2(onConflict = 1)
    long insert(@aa.d_2 OpenDoorRecord record);

    /**
     * Takes varargs, so a call with no records is allowed.
     */
    @o2.h_2
    void delete(@aa.d_2 OpenDoorRecord... records);

    /**
     * The column name here is lowercase userid.
     */
    @aa.d_2
    @b0_2("SELECT * FROM opendoor_record WHERE userid = (:userId)")
    List<OpenDoorRecord> getByUserId(int userId);
}
