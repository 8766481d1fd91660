CREATE TABLE IF NOT EXISTS course_info (
    id                 BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    course_uuid        VARCHAR(64),
    course_name        VARCHAR(255),
    course_price       DECIMAL(10, 2),
    introduce          TEXT,
    video_cover        VARCHAR(512),
    duration           VARCHAR(32),
    actual_duration    VARCHAR(32),
    video_links        TEXT,
    opening_time       DATETIME,
    real_opening_time  DATETIME,
    end_time           DATETIME,
    doctor_id          BIGINT,
    doctor_name        VARCHAR(64),
    app_code           VARCHAR(64),
    state              TINYINT,
    status             TINYINT      NOT NULL DEFAULT 1,
    room_number        VARCHAR(64),
    group_id           VARCHAR(64),
    visitors_number    VARCHAR(32),
    video_type         TINYINT,
    course_type        TINYINT,
    courseware         VARCHAR(512),
    course_ware_name   VARCHAR(255),
    organ_id           BIGINT,
    organ_name         VARCHAR(255),
    period_number      INT,
    time_interval_time DATETIME,
    regular_release    INT          NOT NULL DEFAULT 1,
    release_port       INT,
    first_classify     INT,
    second_classify    INT,
    online_assess_url  VARCHAR(512),
    view_num           INT          NOT NULL DEFAULT 0,
    show_index         INT          NOT NULL DEFAULT 0,
    create_time        DATETIME,
    update_time        DATETIME
);


CREATE TABLE IF NOT EXISTS course_classify (
    id INT AUTO_INCREMENT PRIMARY KEY,
    course_name VARCHAR(255),
    parent_id INT DEFAULT 0,
    app_code VARCHAR(64),
    release_port INT
);

CREATE TABLE IF NOT EXISTS course_evaluate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT,
    subscriber_id BIGINT,
    doctor_id BIGINT,
    score TINYINT,
    label VARCHAR(1000),
    content TEXT,
    display INT DEFAULT 1,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS course_live_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT,
    doctor_id BIGINT,
    app_code VARCHAR(64),
    into_time VARCHAR(32),
    out_time VARCHAR(32),
    out_count VARCHAR(32),
    duration VARCHAR(64),
    lecturer_count VARCHAR(32),
    credit_count VARCHAR(32),
    finish_course INT
);

CREATE TABLE IF NOT EXISTS course_management (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT,
    process_reason VARCHAR(1000),
    process_time DATETIME,
    operator BIGINT,
    status TINYINT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS course_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    view_id VARCHAR(64),
    course_id BIGINT,
    doctor_id BIGINT,
    subscriber_id BIGINT,
    price DECIMAL(10,2),
    status TINYINT,
    order_source TINYINT,
    live_state TINYINT,
    rev_state TINYINT,
    app_code VARCHAR(64),
    user_name VARCHAR(255),
    organ_name VARCHAR(255),
    register_mobile VARCHAR(32),
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS course_permissions (
    permissions_id INT AUTO_INCREMENT PRIMARY KEY,
    course_id INT,
    permissions_platform TEXT,
    permissions_hospital TEXT
);

CREATE TABLE IF NOT EXISTS course_signs (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT,
    credit_number VARCHAR(64),
    doctor_id BIGINT,
    lecturer_id BIGINT,
    signin_status INT,
    start_signs DATETIME,
    middle_signs DATETIME,
    end_signs DATETIME
);

CREATE TABLE IF NOT EXISTS course_subscription (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    subscriber_id VARCHAR(64),
    app_code VARCHAR(64),
    organ_id BIGINT,
    release_port INT DEFAULT 2
);

CREATE TABLE IF NOT EXISTS learn_time (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    subscriber_id BIGINT,
    duration VARCHAR(32),
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS template_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code VARCHAR(64),
    template_id VARCHAR(128),
    wx_template_id VARCHAR(128),
    UNIQUE KEY uk_app_template (app_code, template_id)
);

-- the mini-program templates of SmallProgramPushConstant for the app hytys; an operator sets wx_template_id
INSERT IGNORE INTO template_config (app_code, template_id) VALUES
    ('hytys', 'medical_courses_play_notice'),
    ('hytys', 'medical_courses_sub_notice');

CREATE TABLE IF NOT EXISTS video_study_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT,
    doctor_id BIGINT,
    subscriber_id BIGINT,
    video_id VARCHAR(128)
);
