// Stand-in for the app's server (stubs/, not the real server): babies and their people. baby/add
// makes the caller the baby's admin; an invite code (with its QR image) lets others follow the baby
// as family; the admin switches members between family and friend. rel_type: "1" friend (may not
// upload, post or see the album), "2" family, "3" admin (the creator).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BabyApi {

    static final int BABY_NOT_FOUND = 3001;
    static final int USER_NOT_FOUND = 208;
    static final int INVITE_CODE_INVALID = 4001;
    static final int ALREADY_FOLLOWING = 4005;

    private final Store mStore;
    private final String mAddress;

    BabyApi(Store pStore, String pAddress) {
        mStore = pStore;
        mAddress = pAddress;
    }

    void register(Map<String, Call.Endpoint> pEndpoints) {
        pEndpoints.put("baby/add", this::add);
        pEndpoints.put("baby/getBabyInfo", this::getBabyInfo);
        pEndpoints.put("baby/updateBabyInfo", this::updateBabyInfo);
        pEndpoints.put("baby/familyList", this::familyList);
        pEndpoints.put("baby/relationList", this::relationList);
        pEndpoints.put("baby/updateFamilyRel", this::updateFamilyRel);
        pEndpoints.put("babyInvite/getDetail", this::inviteDetail);
        pEndpoints.put("babyInvite/resetInviteInfo", this::resetInvite);
        pEndpoints.put("babyInvite/getProfile", this::profileByCode);
        pEndpoints.put("babyInvite/follow", this::follow);
        pEndpoints.put("relation/friendDetail", this::friendDetail);
        pEndpoints.put("relation/friendList", this::friendList);
    }

    // ---- shared checks (AlbumApi uses them too)

    /** The baby named by baby_id (3001 when there is none). */
    static Store.Baby baby(Store pStore, Call pCall) {
        Store.Baby baby = pStore.babies.get(pCall.reqNumber("baby_id"));
        if (baby == null) {
            throw new Call.Refusal(BABY_NOT_FOUND);
        }
        return baby;
    }

    /** The caller's relation to the baby (5100 for a stranger). */
    static Store.Relation member(Store.Baby pBaby, Call pCall) {
        Store.Relation relation = pBaby.members.get(pCall.userId());
        if (relation == null) {
            throw new Call.Refusal(Call.NO_PERMISSION);
        }
        return relation;
    }

    /** Family or admin: may see the album, upload, post, tag and edit (5100 for a friend). */
    static Store.Relation family(Store.Baby pBaby, Call pCall) {
        Store.Relation relation = member(pBaby, pCall);
        if (Store.FRIEND.equals(relation.relType)) {
            throw new Call.Refusal(Call.NO_PERMISSION);
        }
        return relation;
    }

    /** The catalogue name of a role, "" for the custom role; 102 for a role not in the catalogue. */
    private static String roleName(String pRole) {
        for (String[] relation : Store.RELATIONS) {
            if (relation[0].equals(pRole)) {
                return "100".equals(pRole) ? "" : relation[1];
            }
        }
        throw new Call.Refusal(Call.BAD_PARAM);
    }

    private Store.Relation join(Store.Baby pBaby, String pUserId, String pRelType, String pRole, String pName) {
        Store.Relation relation = new Store.Relation();
        relation.userId = pUserId;
        relation.relType = pRelType;
        relation.relRole = pRole;
        relation.relName = pName;
        relation.since = System.nanoTime();
        pBaby.members.put(pUserId, relation);
        return relation;
    }

    // ---- babies

    private Object add(Call pCall) {
        String nickname = pCall.req("nickname");
        String role = pCall.req("rel_role");
        String catalogueName = roleName(role);
        String name = pCall.has("rel_name") ? pCall.opt("rel_name") : catalogueName;
        if (name.isEmpty()) {
            throw new Call.Refusal(Call.MISSING_PARAM);
        }
        Store.Baby baby = new Store.Baby();
        baby.id = mStore.newBabyId();
        baby.nickname = nickname;
        baby.avatar = pCall.opt("avatar");
        baby.birthday = pCall.has("birthday") ? pCall.reqNumber("birthday") : "0";
        baby.creatorId = pCall.userId();
        baby.createTime = System.currentTimeMillis();
        baby.inviteCode = mStore.newInviteCode();
        join(baby, pCall.userId(), Store.ADMIN, role, name);
        mStore.babies.put(baby.id, baby);
        mStore.babiesByCode.put(baby.inviteCode, baby);
        return mStore.baby(baby, pCall.userId());
    }

    private Object getBabyInfo(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        member(baby, pCall);
        return mStore.baby(baby, pCall.userId());
    }

    /** Sets each field sent non-empty. */
    private Object updateBabyInfo(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        family(baby, pCall);
        String sex = pCall.opt("sex");
        if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        String birthday = pCall.has("birthday") ? pCall.reqNumber("birthday") : "";
        if (pCall.has("nickname")) {
            baby.nickname = pCall.opt("nickname");
        }
        if (pCall.has("avatar")) {
            baby.avatar = pCall.opt("avatar");
        }
        if (!birthday.isEmpty()) {
            baby.birthday = birthday;
        }
        if (!sex.isEmpty()) {
            baby.sex = sex;
        }
        return null;
    }

    /** Every member (the caller too) with their relation to the baby, admin first. */
    private Object familyList(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        member(baby, pCall);
        List<Object> list = new ArrayList<Object>();
        for (Store.Relation relation : baby.members.values()) {
            Store.Account account = mStore.accounts.get(relation.userId);
            if (account != null) {
                list.add(mStore.personal(account, relation));
            }
        }
        return list;
    }

    private Object relationList(Call pCall) {
        List<Object> list = new ArrayList<Object>();
        for (String[] relation : Store.RELATIONS) {
            list.add(Json.obj("role", relation[0], "name", relation[1]));
        }
        return list;
    }

    /**
     * A member may rename their own relation; the admin may also rename others and switch them
     * between friend ("1") and family ("2"). Each field sent non-empty is set.
     */
    private Object updateFamilyRel(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        Store.Relation mine = member(baby, pCall);
        String familyUid = pCall.reqNumber("family_uid");
        if (!mStore.accounts.containsKey(familyUid)) {
            throw new Call.Refusal(USER_NOT_FOUND);
        }
        Store.Relation target = baby.members.get(familyUid);
        if (target == null) {
            throw new Call.Refusal(Call.NO_PERMISSION);
        }
        String relType = pCall.opt("rel_type");
        String role = pCall.opt("rel_role");
        if (familyUid.equals(pCall.userId())) {
            if (!relType.isEmpty() && !relType.equals(target.relType)) {
                throw new Call.Refusal(Call.NO_PERMISSION);
            }
        } else {
            if (!Store.ADMIN.equals(mine.relType)) {
                throw new Call.Refusal(Call.NO_PERMISSION);
            }
            if (!relType.isEmpty() && !relType.equals(target.relType)) {
                if (Store.ADMIN.equals(target.relType)) {
                    throw new Call.Refusal(Call.NO_PERMISSION);
                }
                if (!Store.FRIEND.equals(relType) && !Store.FAMILY.equals(relType)) {
                    throw new Call.Refusal(Call.BAD_PARAM);
                }
            }
        }
        String name = pCall.opt("rel_name");
        if (!role.isEmpty()) {
            String catalogueName = roleName(role);
            target.relRole = role;
            target.relName = name.isEmpty() ? catalogueName : name;
        } else if (!name.isEmpty()) {
            target.relName = name;
        }
        if (!relType.isEmpty()) {
            target.relType = relType;
        }
        return null;
    }

    // ---- invitations

    private Object inviteData(Store.Baby pBaby) {
        return Json.obj("code", pBaby.inviteCode, "qrcode_url", mAddress + "/qrcode/" + pBaby.inviteCode + ".png");
    }

    private Object inviteDetail(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        member(baby, pCall);
        return inviteData(baby);
    }

    /** A new code; the old code and its QR image stop working. */
    private Object resetInvite(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        family(baby, pCall);
        mStore.babiesByCode.remove(baby.inviteCode);
        baby.inviteCode = mStore.newInviteCode();
        mStore.babiesByCode.put(baby.inviteCode, baby);
        return inviteData(baby);
    }

    /** The baby an invite code belongs to, with the caller's relation ("" before following). */
    private Object profileByCode(Call pCall) {
        Store.Baby baby = mStore.babiesByCode.get(pCall.req("code"));
        if (baby == null) {
            throw new Call.Refusal(INVITE_CODE_INVALID);
        }
        return mStore.baby(baby, pCall.userId());
    }

    /** Following by the baby's current code makes the caller family; the members get a notice. */
    private Object follow(Call pCall) {
        Store.Baby baby = baby(mStore, pCall);
        if (!pCall.req("code").equals(baby.inviteCode)) {
            throw new Call.Refusal(INVITE_CODE_INVALID);
        }
        if (baby.members.containsKey(pCall.userId())) {
            throw new Call.Refusal(ALREADY_FOLLOWING);
        }
        join(baby, pCall.userId(), Store.FAMILY, "", "");
        mStore.notify(baby, pCall.userId(), Store.VERB_FOLLOW, Long.parseLong(baby.id),
                Store.nameLabel(pCall.user.nickname) + "关注了宝宝",
                Store.nameLabel(baby.nickname) + "有了新的亲友", null, null);
        return null;
    }

    // ---- people

    /** A user's profile and the babies the caller and that user share (rel_* are that user's). */
    private Map<String, Object> friend(Store.Account pFriend, String pViewerId) {
        Map<String, Object> data = mStore.personal(pFriend, null);
        List<Object> common = new ArrayList<Object>();
        for (Store.Baby baby : mStore.commonBabies(pViewerId, pFriend.id)) {
            common.add(mStore.baby(baby, pFriend.id));
        }
        data.put("common_baby", common);
        return data;
    }

    private Object friendDetail(Call pCall) {
        Store.Account friend = mStore.accounts.get(pCall.reqNumber("friend_uid"));
        if (friend == null) {
            throw new Call.Refusal(USER_NOT_FOUND);
        }
        if (!friend.id.equals(pCall.userId()) && mStore.commonBabies(pCall.userId(), friend.id).isEmpty()) {
            throw new Call.Refusal(Call.NO_PERMISSION);
        }
        return friend(friend, pCall.userId());
    }

    /** Everyone who shares a baby with the caller. */
    private Object friendList(Call pCall) {
        List<Object> list = new ArrayList<Object>();
        for (Store.Account account : mStore.accounts.values()) {
            if (!account.id.equals(pCall.userId()) && !mStore.commonBabies(pCall.userId(), account.id).isEmpty()) {
                list.add(friend(account, pCall.userId()));
            }
        }
        return list;
    }
}
