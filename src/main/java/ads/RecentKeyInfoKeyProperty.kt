/*
 * Exposes the keyinfo property reference of RecentKeyInfo within the module.
 */
package ads

import norrira.com.cn.deling.data.db.entity.RecentKeyInfo

internal val keyInfoProperty = RecentKeyInfo::keyinfo
