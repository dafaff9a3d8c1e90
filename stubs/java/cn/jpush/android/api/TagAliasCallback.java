/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (not served by the package
 * registries here): the answer to JPushInterface.setAlias / setTags, code 0 meaning success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
