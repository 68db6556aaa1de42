/*
 * Converts the manager's permission models, or plain permission names, into the runtime library's
 * model type, and runtime models back into name lists. The two explicit-model helpers apply the
 * same filter, so their arrays come out with the same length and order. Every helper returns null
 * for null or empty input rather than an empty result.
 */
package com.torsavex.awesome.grn.core.permission;

import android.text.TextUtils;

import com.torsavex.awesome.permission.runtime.PermissionModel;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

	public static PermissionModel[] toRuntimeModels(PermissionRequestManager.PermissionModel[] models) {
		if (EmptyUtil.isEmptyArray(models)) {
			return null;
		}
		List<PermissionModel> modelList = new ArrayList<>();
		for (int i = 0; i < models.length; i++) {
			PermissionRequestManager.PermissionModel model = models[i];
			// Null entries and those failing check are skipped; toNameArray skips the same ones,
			// so the two results stay aligned index by index.
			if (null == model || !model.check()) {
				continue;
			}
            PermissionModel target = new PermissionModel(model.name, model.title, model.rationale);
			modelList.add(target);
		}
		// May be an empty array when no entry passed check, unlike the null returned for empty
		// input.
		PermissionModel[] array = modelList.toArray(new PermissionModel[modelList.size()]);
		return array;
	}

	public static String[] toNameArray(PermissionRequestManager.PermissionModel[] models) {
		if (EmptyUtil.isEmptyArray(models)) {
			return null;
		}
		List<String> modelList = new ArrayList<>();
		for (int i = 0; i < models.length; i++) {
			PermissionRequestManager.PermissionModel model = models[i];
			if (null == model || !model.check()) {
				continue;
			}
			modelList.add(model.name);
		}
		String[] array = modelList.toArray(new String[modelList.size()]);
		return array;
	}

	public static PermissionModel[] toRuntimeModelsByName(final Map<String, PermissionRequestManager.PermissionModel> modelByNames, String[] permissionNames) {
		if (EmptyUtil.isEmptyArray(permissionNames)) {
			return null;
		}
		List<PermissionModel> modelList = new ArrayList<>();
		for (int i = 0; i < permissionNames.length; i++) {
			String name = permissionNames[i];
			// Empty names are dropped, so the result can be shorter than permissionNames.
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			PermissionRequestManager.PermissionModel newModel = modelByNames.get(name);
			PermissionModel target;
			// Unknown names still produce a model, with empty title and rationale.
			if (null == newModel) {
				target = new PermissionModel(name, "", "");
			} else {
				target = new PermissionModel(newModel.name, newModel.title, newModel.rationale);
			}
			modelList.add(target);
		}
		PermissionModel[] array = modelList.toArray(new PermissionModel[modelList.size()]);
		return array;
	}

	public static List<String> toNameList(List<PermissionModel> models) {
		if (EmptyUtil.isEmpty(models)) {
			return null;
		}
		List<String> modelList = new ArrayList<>();
		for (int i = 0; i < models.size(); i++) {
            PermissionModel model = models.get(i);
			// Null entries are skipped, so the list may be shorter than models.
			if (null != model) {
				modelList.add(model.name);
			}
		}
		return modelList;
	}
}
