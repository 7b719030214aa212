package app.room.adapter

import app.residents.InhabitantViewModel
import norrira.com.cn.deling.bean.RoomInfo

/* RoomViewHolder and InhabitantListAdapter read these Kotlin properties through getter calls. */

internal fun RoomInfo.getFamtype() = famtype
internal fun RoomInfo.getAreaname() = areaname
internal fun RoomInfo.getGatename() = gatename
internal fun RoomInfo.getRoomname() = roomname
internal fun RoomInfo.getValuetime() = valuetime
internal fun RoomInfo.getUsername() = username

internal fun InhabitantViewModel.getInhabitants() = inhabitants
