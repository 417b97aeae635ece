/*
 * Implements batch sending by calling sendCommand for each command in order and merging the
 * results; subclasses supply sendCommand.
 */
package ru.zenlalio.print.lib.service.impl;

import java.util.List;

import ru.zenlalio.print.lib.dto.CommandInfo;
import ru.zenlalio.print.lib.dto.ResponseInfo;
import ru.zenlalio.print.lib.exceptions.PrintException;
import ru.zenlalio.print.lib.service.ICommandTransmitter;

public abstract class BaseCommandTransmitter implements ICommandTransmitter {

    @Override
    public ResponseInfo sendCommands(List<CommandInfo> infos) throws PrintException {
        ResponseInfo totalResponseInfo = new ResponseInfo();
        // The first PrintException stops the loop, so later commands are not sent; an empty list
        // yields an empty ResponseInfo.
        for (CommandInfo commandInfo : infos) {
            ResponseInfo responseInfo = sendCommand(commandInfo);
            totalResponseInfo.addInfo(responseInfo);
        }
        return totalResponseInfo;
    }

}
