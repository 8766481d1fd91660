package com.tormeria.lecture;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

/**
 * Keeps what the program logs under one class's logger, so that a test sees the stand-in's answers
 * to pushes that leave no other trace in the program.
 */
class LogCapture implements AutoCloseable {
    private final Logger logger;
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

    LogCapture(Class<?> type) {
        logger = (Logger) LoggerFactory.getLogger(type);
        appender.start();
        logger.addAppender(appender);
    }

    /** The messages logged so far that contain the text, waiting up to five seconds for one. */
    List<String> lines(String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            List<String> lines;
            synchronized (appender) { // appends hold this lock
                lines = appender.list.stream().map(ILoggingEvent::getFormattedMessage)
                        .filter(m -> m.contains(text)).collect(Collectors.toList());
            }
            if (!lines.isEmpty()) {
                return lines;
            }
            Thread.sleep(100);
        }
        return List.of();
    }

    @Override
    public void close() {
        logger.detachAppender(appender);
    }
}
