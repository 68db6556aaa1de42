/*
 * Keeps a registry from command names to open-API command objects and resolves a parsed request to
 * one of them. registerCommands adds the fixed set of commands through register, keyed by each
 * command's getCommandName. dispatch later looks up request.getAction in that registry and
 * attaches the request to the match.
 */
package com.torsavex.cylavik.mp.openapi;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.RegisterMethod;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.app.home.OpenMainTabCommand;
import com.torsavex.cylavik.bl.customer.collect.OpenMyCollectionCommand;
import com.torsavex.cylavik.bl.customer.communicate.im.command.CreateImSessionCommand;
import com.torsavex.cylavik.bl.customer.communicate.im.command.OpenNativeImCommand;
import com.torsavex.cylavik.bl.customer.history.command.OpenBrowseHistoryCommand;
import com.torsavex.cylavik.bls.common.CallPhoneCommand;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.openapi.command.OpenMessageCenterCommand;
import com.torsavex.cylavik.mp.openapi.command.OpenMiniProgramCommand;
import com.torsavex.cylavik.mp.openapi.command.OpenWXCustomerServiceCommand;
import com.cylavik.h5.commond.OpenWebViewCommand;

import java.util.Map;

@Component
@Target
@Deprecated
public class DefaultCommandFactory extends CommandFactory {

  /**
   * Static, so every factory instance shares one registry; a second command registered under an
   * existing name replaces the first.
   */
  public static Map<String, OpenAPIService.BaseCommand> commands = new ArrayMap<>();

  public OpenAPIService.BaseCommand dispatch(OpenAPIService.IBaseRequest request) {
    LogHelper.e("DefaultCommandFactory has command %s", commands.size());
    // An unknown action returns null, so the caller has to handle that case.
    OpenAPIService.BaseCommand command = commands.get(request.getAction());
    if (command != null) {
      // The same command object is reused for every dispatch with its name, so each call
      // overwrites the request set by the previous one.
      command.setRequest(request);
    }
    return command;
  }

  @InjectionPoint
  public void registerCommands() {
    register(new OpenMainTabCommand());
    register(new OpenMyCollectionCommand());
    register(new OpenBrowseHistoryCommand());
    register(new CreateImSessionCommand());
    register(new OpenNativeImCommand());
    register(new OpenWebViewCommand());
    register(new CallPhoneCommand());
    register(new OpenMessageCenterCommand());
    register(new OpenMiniProgramCommand());
    register(new OpenWXCustomerServiceCommand());
  }

  @RegisterMethod
  public void register(OpenAPIService.BaseCommand command) {
    commands.put(command.getCommandName(), command);
  }
}
