// Stands in for OkGo's com.lzy.okgo.model.Progress: the type alone (NetworkManager reports no upload progress).
package com.lzy.okgo.model;

public class Progress {
}
