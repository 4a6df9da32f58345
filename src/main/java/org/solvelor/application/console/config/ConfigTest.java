/*
 * Console checks for Config. Each check builds or reads ConfigForm data, calls one Config method,
 * and prints a start line followed by a success or failure line. register runs create, store and
 * remove in that order against the live table, with fixed values. The query checks are not called
 * by register and must be invoked on their own.
 */
package org.solvelor.application.console.config;

import java.util.ArrayList;

import org.solvelor.application.console.config.bean.ConfigForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Config的 ITest方法
 */

public class ConfigTest implements ITest {

	/**
	 * Shared instance used only by the query checks. The create, store and remove checks build
	 * their own Config from a filled form.
	 */
	private Config config = null;

	public ConfigTest() {
		this.config = new Config();
	}

	public void register() {
		// store and remove target the literal id "configId", so they touch a row only if one with
		// that id exists.
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] Config.create() 方法测试开始..");
		try {
			ConfigForm form = new ConfigForm();
			form.setConfigName("configName"); // 配置名称
			form.setConfigValue("configValue"); // 配置值
			form.setConfigCode("configCode"); // 配置码
			form.setConfigDes("configDes"); // 备注
			Config config = new Config(form);
			config.create();
			System.out.println("[测试成功] Config.create() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] Config.store() 方法测试开始..");
		try {
			ConfigForm form = new ConfigForm();
			// ConfigId picks the row that store overwrites with the values below.
			form.setConfigId("configId"); // ID
			form.setConfigName("configName"); // 配置名称
			form.setConfigValue("configValue"); // 配置值
			form.setConfigCode("configCode"); // 配置码
			form.setConfigDes("configDes"); // 备注
			Config config = new Config(form);
			config.store();
			System.out.println("[测试成功] Config.store() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] Config.remove() 方法测试开始..");
		try {
			ConfigForm form = new ConfigForm();
			// Only the id is set, because remove needs nothing else.
			form.setConfigId("configId"); // ID
			Config config = new Config(form);
			config.remove();
			System.out.println("[测试成功] Config.remove() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllConfig_TEST() {
		System.out.println("\n[开始测试] Config.getAllConfig() 方法测试开始..");
		try {
			ArrayList al = this.config.getAllConfig();
			for (int i = 0; i < al.size(); i++) {
				ConfigForm configForm = (ConfigForm) al.get(i);
				configForm.allowNull(false);
				System.out.println(configForm.toString());
			}
			System.out.println("[测试成功] Config.getAllConfig() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.getAllConfig() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getConfigByID_TEST() {
		System.out.println("\n[开始测试] Config.getConfigByID() 方法测试开始..");
		try {
			// An empty id runs the query with config_id = '' and prints whatever rows match.
			String configId = "";
			ArrayList al = this.config.getConfigByID(configId);
			for (int i = 0; i < al.size(); i++) {
				ConfigForm configForm = (ConfigForm) al.get(i);
				configForm.allowNull(false);
				System.out.println(configForm.toString());
			}
			System.out.println("[测试成功] Config.getConfigByID() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.getConfigByID() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getConfigListByCode_TEST() {
		System.out.println("\n[开始测试] Config.getConfigListByCode() 方法测试开始..");
		try {
			String configCode = "";
			// This is a static method called through the instance, so the shared config is not
			// used.
			ArrayList al = this.config.getConfigListByCode(configCode);
			for (int i = 0; i < al.size(); i++) {
				ConfigForm configForm = (ConfigForm) al.get(i);
				configForm.allowNull(false);
				System.out.println(configForm.toString());
			}
			System.out.println("[测试成功] Config.getConfigListByCode() 方法测试结束！");
		} catch (ConfigException te) {
			System.out
					.println("[测试失败] Config.getConfigListByCode() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getAllConfigCount_TEST() {
		System.out.println("\n[开始测试] Config.getAllConfigCount() 方法测试开始..");
		try {
			ArrayList al = this.config.getAllConfigCount();
			// An empty result makes get(0) throw IndexOutOfBoundsException, which the
			// ConfigException handler does not catch.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Config.getAllConfigCount() 方法测试结束！");
		} catch (ConfigException te) {
			System.out.println("[测试失败] Config.getAllConfigCount() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public static void main(String[] args) {
		ConfigTest test = new ConfigTest();
		test.register();
	}

}
