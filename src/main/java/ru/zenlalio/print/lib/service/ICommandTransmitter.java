/*
 * Turns CommandInfo objects into ResponseInfo results; BaseCommandTransmitter implements the list
 * form by sending each command and merging the results.
 */
package ru.zenlalio.print.lib.service;

import java.util.List;

import ru.zenlalio.print.lib.dto.CommandInfo;
import ru.zenlalio.print.lib.dto.ResponseInfo;
import ru.zenlalio.print.lib.exceptions.PrintException;

public interface ICommandTransmitter {

    ResponseInfo sendCommand(CommandInfo info) throws PrintException;

    ResponseInfo sendCommands(List<CommandInfo> infos) throws PrintException;
}
